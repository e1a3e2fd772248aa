/*
 * Parcelable record for one media file shown in the UI: its type, name and path, duration, flags
 * and an optional Uri. Of its fields, only the play progress has a setter. writeToParcel and
 * DisplayMediaFileCreator.createFromParcel must handle the same fields in the same order with the
 * same encodings, because the parcel carries no field names. The mask constructor fills default
 * values for the arguments it is told to skip, then delegates to the full constructor.
 */
package com.renbevia.msg.photo.recovery.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DisplayMediaFile implements Parcelable {
    private final String fileName;
    private final String filePath;
    private final int type;
    private final long duration;
    private boolean isDownloaded;
    private long lastModifiedTime;
    private long progress;
    private final boolean fileExist;
    private final boolean fromRecent;
    private final boolean useScopedStorageBehavior;
    private final int positionInOriginList;
    private final Uri uri;
    /**
     * Parcelable requires a public static field named CREATOR, which Android uses to rebuild
     * instances when reading them from a Parcel.
     */
    public static final DisplayMediaFile.DisplayMediaFileCreator CREATOR = new DisplayMediaFile.DisplayMediaFileCreator((DefaultConstructorMarker)null);

    public final int getType() {
        return this.type;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    /**
     * Same value as getFilePath; both return filePath.
     */
    public final String getPath() {
        return this.filePath;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getPlayProgress() {
        return this.progress;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setPlayProgress(long progress) {
        this.progress = progress;
    }

    public DisplayMediaFile(int type, String fileName, String filePath, long duration, boolean isDownloaded, long lastModifiedTime, long progress, boolean fileExist, int positionInOriginList, boolean useScopedStorageBehavior, boolean fromRecent, Uri uri) {
        super();
        // The check throws when fileName or filePath is null. Duration, the flags and uri are not
        // validated, and uri may be null.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.type = type;
        this.fileName = fileName;
        this.filePath = filePath;
        this.duration = duration;
        this.isDownloaded = isDownloaded;
        this.lastModifiedTime = lastModifiedTime;
        this.progress = progress;
        this.fileExist = fileExist;
        this.positionInOriginList = positionInOriginList;
        this.useScopedStorageBehavior = useScopedStorageBehavior;
        this.fromRecent = fromRecent;
        this.uri = uri;
    }

    // Uses default values for the arguments whose bits are set in defaultsMask
    public DisplayMediaFile(int type, String fileName, String filePath, long duration, boolean isDownloaded, long lastModifiedTime, long progress, boolean fileExist, int positionInOriginList, boolean useScopedStorageBehavior, boolean fromRecent, Uri uri, int defaultsMask) {
        // Example: mask 0x108 gives duration 0 and positionInOriginList -1, while every other
        // value comes from the arguments. No bit is checked for type, fileName, filePath or uri,
        // so those always pass through, and the non-null check on the names still applies.
        this(type, fileName, filePath,
                (defaultsMask & 0x8) != 0 ? 0L : duration,
                (defaultsMask & 0x10) != 0 ? true : isDownloaded,
                (defaultsMask & 0x20) != 0 ? 0L : lastModifiedTime,
                (defaultsMask & 0x40) != 0 ? 0L : progress,
                (defaultsMask & 0x80) != 0 ? true : fileExist,
                (defaultsMask & 0x100) != 0 ? -1 : positionInOriginList,
                (defaultsMask & 0x200) != 0 ? false : useScopedStorageBehavior,
                (defaultsMask & 0x400) != 0 ? false : fromRecent,
                uri);
    }

    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.type);
        parcel.writeString(this.fileName);
        parcel.writeString(this.filePath);
        parcel.writeLong(this.duration);
        // Each boolean travels as one byte, 1 or 0. The reader treats any non-zero byte as true.
        parcel.writeByte((byte)(this.isDownloaded ? 1 : 0));
        parcel.writeLong(this.lastModifiedTime);
        parcel.writeLong(this.progress);
        parcel.writeByte((byte)(this.fileExist ? 1 : 0));
        parcel.writeInt(this.positionInOriginList);
        parcel.writeByte((byte)(this.useScopedStorageBehavior ? 1 : 0));
        parcel.writeByte((byte)(this.fromRecent ? 1 : 0));
        // A null uri is written as null and comes back as null on read.
        parcel.writeParcelable((Parcelable)this.uri, flags);
    }

    public static final class DisplayMediaFileCreator implements Parcelable.Creator<DisplayMediaFile> {
        public DisplayMediaFileCreator(DefaultConstructorMarker constructorMarker) {
        }

        @Override
        public DisplayMediaFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int type = parcel.readInt();
            String fileName = parcel.readString();
            // A null string read here becomes an empty string, so the constructor's non-null check
            // cannot fail while unparcelling.
            if (fileName == null) {
                fileName = "";
            }
            String filePath = parcel.readString();
            if (filePath == null) {
                filePath = "";
            }
            long duration = parcel.readLong();
            boolean isDownloaded = parcel.readByte() != 0;
            long lastModifiedTime = parcel.readLong();
            long progress = parcel.readLong();
            boolean fileExist = parcel.readByte() != 0;
            int positionInOriginList = parcel.readInt();
            boolean useScopedStorageBehavior = parcel.readByte() != 0;
            boolean fromRecent = parcel.readByte() != 0;
            // Uri's class loader is passed so the Uri class can be resolved when the parcel is
            // read.
            Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
            return new DisplayMediaFile(type, fileName, filePath, duration, isDownloaded, lastModifiedTime, progress, fileExist, positionInOriginList, useScopedStorageBehavior, fromRecent, uri);
        }

        @Override
        public DisplayMediaFile[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new DisplayMediaFile[size];
        }
    }
}
