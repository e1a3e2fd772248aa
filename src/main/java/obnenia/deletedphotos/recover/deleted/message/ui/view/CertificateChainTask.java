/*
 * Produces an X509 certificate chain for a hostname, passing the stored certificates through the
 * client's ChainCleaner when one is set. invoke falls back to the unmodified list when there is no
 * cleaner or the cleaner returns null, then casts every element to X509Certificate.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class CertificateChainTask extends ZeroArgLambda implements ZeroArgFunction {
    public final ClientHolder client;
    public final List<Certificate> certificates;
    public final String hostname;

    public CertificateChainTask(ClientHolder client, List<? extends Certificate> list, String str) {
        super(0);
        this.client = client;
        this.certificates = (List<Certificate>) list;
        this.hostname = str;
    }

    @Override
    public Object invoke() {
        try {
            Iterable result;
            ChainCleaner chainCleaner = this.client.cleaner;
            if (chainCleaner == null) {
                result = null;
            } else {
                result = chainCleaner.clean(this.certificates, this.hostname);
            }
            // Either a missing cleaner or a null result ends here, so the original list is used
            // unchanged.
            if (result == null) {
                result = this.certificates;
            }
            ArrayList dest = new ArrayList<>(AppUtils.collectionSizeOrDefault(result, 10));
            for (Certificate certificate : (Iterable<Certificate>) result) {
                // A certificate that is not X509 makes this cast fail, and that error is rethrown
                // by the catch below.
                dest.add((X509Certificate) certificate);
            }
            return dest;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
