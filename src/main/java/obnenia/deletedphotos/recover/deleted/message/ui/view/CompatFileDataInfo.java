/*
 * Immutable value record for one file: its path, an optional Uri and File, a display name, a
 * modification time and a size. equals, hashCode and toString each work field by field over all
 * six fields. Two instances holding the same values therefore compare equal and hash alike, so
 * they can serve as map or set keys.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CompatFileDataInfo {

    public final String absolutePath;
    public final Uri uri;
    public final File file;
    public final String name;
    public final long lastModified;
    public final long length;

    /**
     * absolutePath and name must be non-null, and the checks throw otherwise; uri and file may be
     * null, and equals, hashCode and toString all accept that.
     */
    public CompatFileDataInfo(String absolutePath, Uri uri, File file, String name, long lastModified, long length) {
        Intrinsics.checkNotNullParameter(absolutePath, "absolutePath");
        Intrinsics.checkNotNullParameter(name, "name");
        this.absolutePath = absolutePath;
        this.uri = uri;
        this.file = file;
        this.name = name;
        this.lastModified = lastModified;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompatFileDataInfo)) {
            return false;
        }
        CompatFileDataInfo compatFileDataInfo = (CompatFileDataInfo) other;
        // Intrinsics.areEqual counts two nulls as equal, so two records whose uri or file are both
        // null still match on that field.
        if (!Intrinsics.areEqual(this.absolutePath, compatFileDataInfo.absolutePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, compatFileDataInfo.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, compatFileDataInfo.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, compatFileDataInfo.name)) {
            return false;
        }
        if (this.lastModified != compatFileDataInfo.lastModified) {
            return false;
        }
        return this.length == compatFileDataInfo.length;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null uri or file adds
        // 0. The name step goes through LogUtil.combineHash with the running value and 31. The two
        // longs are added last through Long.hashCode.
        int hash = this.absolutePath.hashCode() * 31;
        Uri uri = this.uri;
        int withUri = (hash + (uri == null ? 0 : uri.hashCode())) * 31;
        File file = this.file;
        return Long.hashCode(this.length) + ((Long.hashCode(this.lastModified) + LogUtil.combineHash(this.name, (withUri + (file != null ? file.hashCode() : 0)) * 31, 31)) * 31);
    }

    @Override
    public String toString() {
        // A null uri or file prints as null, giving text such as
        // CompatFileDataInfo(absolutePath=/a, uri=null, file=null, name=a, lastModified=0,
        // length=0).
        StringBuilder builder = LogUtil.newBuilder("CompatFileDataInfo(absolutePath=");
        builder.append(this.absolutePath);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(", length=");
        builder.append(this.length);
        builder.append(')');
        return builder.toString();
    }
}
