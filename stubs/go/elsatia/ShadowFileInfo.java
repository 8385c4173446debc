// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Go struct behind elsatia.FileInfo. */
@Implements(elsatia.FileInfo.class)
public class ShadowFileInfo extends GoShadow {
    @Implementation
    protected static int __New() {
        return newStruct();
    }

    @Implementation
    protected long getCategory() {
        return s().lng("Category");
    }

    @Implementation
    protected void setCategory(long v) {
        s().put("Category", v);
    }

    @Implementation
    protected String getContentType() {
        return s().str("ContentType");
    }

    @Implementation
    protected void setContentType(String v) {
        s().setStr("ContentType", v);
    }

    @Implementation
    protected String getCreateAt() {
        return s().str("CreateAt");
    }

    @Implementation
    protected void setCreateAt(String v) {
        s().setStr("CreateAt", v);
    }

    @Implementation
    protected String getDownloadUrl() {
        return s().str("DownloadUrl");
    }

    @Implementation
    protected void setDownloadUrl(String v) {
        s().setStr("DownloadUrl", v);
    }

    @Implementation
    protected String getEtag() {
        return s().str("Etag");
    }

    @Implementation
    protected void setEtag(String v) {
        s().setStr("Etag", v);
    }

    @Implementation
    protected long getFileId() {
        return s().lng("FileId");
    }

    @Implementation
    protected void setFileId(long v) {
        s().put("FileId", v);
    }

    @Implementation
    protected String getFileName() {
        return s().str("FileName");
    }

    @Implementation
    protected void setFileName(String v) {
        s().setStr("FileName", v);
    }

    @Implementation
    protected long getParentFileId() {
        return s().lng("ParentFileId");
    }

    @Implementation
    protected void setParentFileId(long v) {
        s().put("ParentFileId", v);
    }

    @Implementation
    protected long getPreviewType() {
        return s().lng("PreviewType");
    }

    @Implementation
    protected void setPreviewType(long v) {
        s().put("PreviewType", v);
    }

    @Implementation
    protected long getPunishFlag() {
        return s().lng("PunishFlag");
    }

    @Implementation
    protected void setPunishFlag(long v) {
        s().put("PunishFlag", v);
    }

    @Implementation
    protected String getS3KeyFlag() {
        return s().str("S3KeyFlag");
    }

    @Implementation
    protected void setS3KeyFlag(String v) {
        s().setStr("S3KeyFlag", v);
    }

    @Implementation
    protected long getSize() {
        return s().lng("Size");
    }

    @Implementation
    protected void setSize(long v) {
        s().put("Size", v);
    }

    @Implementation
    protected long getStatus() {
        return s().lng("Status");
    }

    @Implementation
    protected void setStatus(long v) {
        s().put("Status", v);
    }

    @Implementation
    protected String getStorageNode() {
        return s().str("StorageNode");
    }

    @Implementation
    protected void setStorageNode(String v) {
        s().setStr("StorageNode", v);
    }

    @Implementation
    protected long getType() {
        return s().lng("Type");
    }

    @Implementation
    protected void setType(long v) {
        s().put("Type", v);
    }

    @Implementation
    protected String getUpdateAt() {
        return s().str("UpdateAt");
    }

    @Implementation
    protected void setUpdateAt(String v) {
        s().setStr("UpdateAt", v);
    }
}
