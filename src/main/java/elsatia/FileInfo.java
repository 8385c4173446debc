/*
 * Wraps a native file-metadata record of sixteen fields, eight long values and eight strings, each
 * with a native getter and setter. equals, hashCode and toString walk all sixteen fields in one
 * fixed order, so each call makes one native read per field and the results track the current
 * native values. Strings are compared null-safely and longs with !=.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class FileInfo implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    /**
     * Final handle to the native record; set once by a constructor and used implicitly by every
     * native method.
     */
    private final int refnum;

    /**
     * Adopts a refnum that already names a native record and registers this wrapper with Seq under
     * it.
     */
    public FileInfo(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Stops at the first field that differs; with differing FileIds only two native reads happen
     * before returning false.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        if (getFileId() != fileInfo.getFileId()) {
            return false;
        }
        String fileName = getFileName();
        String otherFileName = fileInfo.getFileName();
        // Both null counts as a match; null against a value does not. The same rule applies to
        // every string field below.
        if (fileName != null) {
            if (!fileName.equals(otherFileName)) {
                return false;
            }
        } else if (otherFileName != null) {
            return false;
        }
        if (getType() != fileInfo.getType()) {
            return false;
        }
        if (getSize() != fileInfo.getSize()) {
            return false;
        }
        String contentType = getContentType();
        String otherContentType = fileInfo.getContentType();
        if (contentType != null) {
            if (!contentType.equals(otherContentType)) {
                return false;
            }
        } else if (otherContentType != null) {
            return false;
        }
        String s3KeyFlag = getS3KeyFlag();
        String otherS3KeyFlag = fileInfo.getS3KeyFlag();
        if (s3KeyFlag != null) {
            if (!s3KeyFlag.equals(otherS3KeyFlag)) {
                return false;
            }
        } else if (otherS3KeyFlag != null) {
            return false;
        }
        // CreateAt and UpdateAt are plain strings here, so they match only when the text is
        // identical, not when they denote the same moment in different formats.
        String createAt = getCreateAt();
        String otherCreateAt = fileInfo.getCreateAt();
        if (createAt != null) {
            if (!createAt.equals(otherCreateAt)) {
                return false;
            }
        } else if (otherCreateAt != null) {
            return false;
        }
        String updateAt = getUpdateAt();
        String otherUpdateAt = fileInfo.getUpdateAt();
        if (updateAt != null) {
            if (!updateAt.equals(otherUpdateAt)) {
                return false;
            }
        } else if (otherUpdateAt != null) {
            return false;
        }
        String etag = getEtag();
        String otherEtag = fileInfo.getEtag();
        if (etag != null) {
            if (!etag.equals(otherEtag)) {
                return false;
            }
        } else if (otherEtag != null) {
            return false;
        }
        String downloadUrl = getDownloadUrl();
        String otherDownloadUrl = fileInfo.getDownloadUrl();
        if (downloadUrl != null) {
            if (!downloadUrl.equals(otherDownloadUrl)) {
                return false;
            }
        } else if (otherDownloadUrl != null) {
            return false;
        }
        // The remaining long fields, Status through PreviewType, use exact numeric equality.
        if (getStatus() != fileInfo.getStatus()) {
            return false;
        }
        if (getParentFileId() != fileInfo.getParentFileId()) {
            return false;
        }
        if (getCategory() != fileInfo.getCategory()) {
            return false;
        }
        if (getPunishFlag() != fileInfo.getPunishFlag()) {
            return false;
        }
        String storageNode = getStorageNode();
        String otherStorageNode = fileInfo.getStorageNode();
        if (storageNode != null) {
            if (!storageNode.equals(otherStorageNode)) {
                return false;
            }
        } else if (otherStorageNode != null) {
            return false;
        }
        if (getPreviewType() != fileInfo.getPreviewType()) {
            return false;
        }
        return true;
    }

    @Override // go.Seq.Proxy
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    public String toString() {
        // Missing strings print as null, e.g. FileName:null; every field is followed by a comma,
        // including the last.
        return "FileInfo{FileId:" + getFileId() + ",FileName:" + getFileName() + ",Type:" + getType() + ",Size:" + getSize() + ",ContentType:" + getContentType() + ",S3KeyFlag:" + getS3KeyFlag() + ",CreateAt:" + getCreateAt() + ",UpdateAt:" + getUpdateAt() + ",Etag:" + getEtag() + ",DownloadUrl:" + getDownloadUrl() + ",Status:" + getStatus() + ",ParentFileId:" + getParentFileId() + ",Category:" + getCategory() + ",PunishFlag:" + getPunishFlag() + ",StorageNode:" + getStorageNode() + ",PreviewType:" + getPreviewType() + ",}";
    }

    /**
     * Asks native code for a new record and adopts its refnum, unlike the int constructor, which
     * wraps an existing one.
     */
    public FileInfo() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native long getCategory();

    public native String getContentType();

    public native String getCreateAt();

    public native String getDownloadUrl();

    public native String getEtag();

    /**
     * FileId is a long here, while FileInfo2 spells its getter getFileID.
     */
    public native long getFileId();

    public native String getFileName();

    public native long getParentFileId();

    public native long getPreviewType();

    public native long getPunishFlag();

    public native String getS3KeyFlag();

    public native long getSize();

    public native long getStatus();

    public native String getStorageNode();

    public native long getType();

    public native String getUpdateAt();

    /**
     * Setters write straight to the native record; a later equals or hashCode sees the new value,
     * so a FileInfo kept in a hash-based set should not be changed.
     */
    public native void setCategory(long category);

    public native void setContentType(String contentType);

    public native void setCreateAt(String createAt);

    public native void setDownloadUrl(String downloadUrl);

    public native void setEtag(String etag);

    public native void setFileId(long fileId);

    public native void setFileName(String fileName);

    public native void setParentFileId(long parentFileId);

    public native void setPreviewType(long previewType);

    public native void setPunishFlag(long punishFlag);

    public native void setS3KeyFlag(String s3KeyFlag);

    public native void setSize(long size);

    public native void setStatus(long status);

    public native void setStorageNode(String storageNode);

    public native void setType(long type);

    public native void setUpdateAt(String updateAt);

    public int hashCode() {
        // Lists the fields in the same order as equals; the eight longs are boxed with
        // Long.valueOf, and each null string adds 0 before the next multiply by 31.
        return Arrays.hashCode(new Object[]{Long.valueOf(getFileId()), getFileName(), Long.valueOf(getType()), Long.valueOf(getSize()), getContentType(), getS3KeyFlag(), getCreateAt(), getUpdateAt(), getEtag(), getDownloadUrl(), Long.valueOf(getStatus()), Long.valueOf(getParentFileId()), Long.valueOf(getCategory()), Long.valueOf(getPunishFlag()), getStorageNode(), Long.valueOf(getPreviewType())});
    }
}
