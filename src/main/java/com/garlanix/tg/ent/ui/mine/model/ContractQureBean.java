/*
 * Mutable data holder for one cooperation confirmation record, with creator, merchant, platform
 * signing, status and URL fields. Every getter returns its field and every setter overwrites it,
 * with no checks, conversions or derived values. No field carries a SerializedName, so any
 * name-based mapping uses the field names as written.
 */
package com.garlanix.tg.ent.ui.mine.model;

public class ContractQureBean {
    /**
     * Numeric fields are primitives, so a value that is never set reads as 0 rather than null, and
     * 0 cannot be told apart from an absent value.
     */
    private int createdUserId;
    private String createdUserName;
    private String createdUserPhone;
    /**
     * dateCreated and lastUpdated are longs, wide enough for epoch-millisecond timestamps, but
     * nothing here fixes their unit or time zone.
     */
    private long dateCreated;
    private String downloadUrl;
    /**
     * id is an int, so it holds at most 2147483647, and a larger identifier cannot be stored here.
     */
    private int id;
    /**
     * Kept as raw text that this class never parses, so its structure is left to whoever reads it.
     */
    private String jsonContent;
    private long lastUpdated;
    /**
     * merchantConfirmStatus, platformSignStatus and status are separate integer codes with no enum
     * or range check here, so any int is accepted.
     */
    private int merchantConfirmStatus;
    private int merchantId;
    private String merchantName;
    private String merchantPhone;
    private String platformFddOpenId;
    private int platformSignStatus;
    private String platformSignTransactionId;
    private int status;
    private String templateTraceId;
    private String title;
    private String traceId;
    private int type;
    /**
     * viewPdfUrl and downloadUrl have the same names that Contract binds through SerializedName to
     * its preview and download URLs, but here the field names themselves are used.
     */
    private String viewPdfUrl;

    public int getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(int createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public String getCreatedUserPhone() {
        return createdUserPhone;
    }

    public void setCreatedUserPhone(String createdUserPhone) {
        this.createdUserPhone = createdUserPhone;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored text unchanged, which is null until setJsonContent has been called.
     */
    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public int getMerchantConfirmStatus() {
        return merchantConfirmStatus;
    }

    public void setMerchantConfirmStatus(int merchantConfirmStatus) {
        this.merchantConfirmStatus = merchantConfirmStatus;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getPlatformFddOpenId() {
        return platformFddOpenId;
    }

    public void setPlatformFddOpenId(String platformFddOpenId) {
        this.platformFddOpenId = platformFddOpenId;
    }

    public int getPlatformSignStatus() {
        return platformSignStatus;
    }

    public void setPlatformSignStatus(int platformSignStatus) {
        this.platformSignStatus = platformSignStatus;
    }

    public String getPlatformSignTransactionId() {
        return platformSignTransactionId;
    }

    public void setPlatformSignTransactionId(String platformSignTransactionId) {
        this.platformSignTransactionId = platformSignTransactionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTemplateTraceId() {
        return templateTraceId;
    }

    public void setTemplateTraceId(String templateTraceId) {
        this.templateTraceId = templateTraceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getViewPdfUrl() {
        return viewPdfUrl;
    }

    public void setViewPdfUrl(String viewPdfUrl) {
        this.viewPdfUrl = viewPdfUrl;
    }
}
