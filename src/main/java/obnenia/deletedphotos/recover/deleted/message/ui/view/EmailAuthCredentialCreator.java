/*
 * Rebuilds an EmailAuthCredential from a safe-parcel. The creator reads the object header to find
 * the end offset, then walks the field headers up to it. Fields 1 to 4 are strings passed to the
 * constructor in order, field 5 is a boolean, and unknown ids are skipped. A field that is absent
 * stays null or false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.EmailAuthCredential;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String stringField1 = null;
    String stringField2 = null;
    String stringField3 = null;
    String stringField4 = null;
    boolean booleanField5 = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        stringField1 = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 2) {
        stringField2 = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 3) {
        stringField3 = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 4) {
        stringField4 = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId != 5) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        booleanField5 = SafeParcelReader.readBoolean(parcel, readHeader);
      }
    }
    // This checks that reading stopped exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new EmailAuthCredential(stringField1, stringField2, stringField3, stringField4, booleanField5);
  }

  @Override
  public final Object[] newArray(int size) {
    return new EmailAuthCredential[size];
  }
}
