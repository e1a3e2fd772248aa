/*
 * Zero-argument function that reads the peer certificates from a TLS connection's handshake each
 * time it is invoked and returns them as a new list of X509Certificate.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CertificateListProvider extends ZeroArgLambda implements ZeroArgFunction {
    public final TlsConnection connection;

    @Override
    public final Object invoke() {
        // The handshake is read again on every invoke, so each call sees the connection's current
        // handshake.
        final TlsHandshake handshake = this.connection.handshake;
        final Iterable<Certificate> certificates = handshake.peerCertificates();
        // The size from collectionSizeOrDefault only sets the list's starting capacity and does
        // not limit how many certificates are added.
        final Collection collection = new ArrayList(AppUtils.collectionSizeOrDefault(certificates, 10));
        Iterator<Certificate> iterator = certificates.iterator();
        while (iterator.hasNext()) {
            Certificate certificate = iterator.next();
            // A certificate that is not X.509 throws ClassCastException here, and no list is
            // returned.
            collection.add((X509Certificate) certificate);
        }
        return (List)collection;
    }

    public CertificateListProvider(TlsConnection connection) {
        // Arity 0, matching invoke taking no arguments.
        super(0);
        this.connection = connection;
    }
}
