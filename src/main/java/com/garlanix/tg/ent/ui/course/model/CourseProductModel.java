/*
 * Holds one course product as parsed from JSON by Gson, with plain getters and setters and no
 * logic of its own. Unannotated fields bind to JSON keys named like the fields. mProductType,
 * mSpecialClassCourseDay and mSpecialClassCourseTime instead bind to the keys named in their
 * annotations. Dates, times and several counts stay as raw text, so any parsing or formatting
 * falls to the caller. The class is Serializable, but Java serialization of an instance only
 * succeeds if everything it references can be serialized too.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.course.model.product.ProductImage;
import com.garlanix.tg.ent.ui.course.model.product.ProductPriceVo;

import java.io.Serializable;
import java.util.List;

public class CourseProductModel implements Serializable {
    /**
     * These constants give names to the promotionFlag values 0, 1 and 2 held in mProductType. When
     * the JSON omits that key, the int keeps its default 0 and so compares equal to
     * PRODUCT_COMMON.
     */
    public static final int PRODUCT_COMMON = 0 ;                // 普通
    public static final int PRODUCT_GROUPBUYING = 1 ;           // 拼团
    public static final int PRODUCT_SPECIAL = 2 ;         // 特价


    private String catalogCode;
    /**
     * Each SimpleAttribute list stays null when its key is absent from the JSON, so callers that
     * iterate it must check for null first.
     */
    private List<SimpleAttribute> chooseWeekVoList;
    private List<SimpleAttribute> coachContentVoList; // 教练内容
    private String content;
    /**
     * courseId, id, merchantId and shopId are strings here, whereas StudentBean keeps courseId and
     * shopId as int, so matching records across the two needs a conversion.
     */
    private String courseId;
    private String courseName; // 课程名称
    /**
     * Schedule dates and class times are kept as received text. Nothing here parses or validates
     * them, so an unexpected format only surfaces where they are read.
     */
    private String endDate; // 排课结束日期
    private String endTime; // 上课结束时间
    /**
     * enrollStudentCount and minSignUpLength are strings, unlike productCourseCount and
     * productCourseTime. Arithmetic on them needs parsing, and the caller must handle a null or
     * non-numeric value.
     */
    private String enrollStudentCount;
    private String id;

    /**
     * Gson fills this from the JSON key promotionFlag, not from a key named after the field.
     * Renaming the field is harmless, but changing the annotation breaks parsing.
     */
    @SerializedName("promotionFlag")
    private int mProductType;

    private String mainImgUrl; // 课程图片

    private String merchantId; // 机构id
    private String minSignUpLength;

    private String name;
    /**
     * Primitive ints default to 0 when their keys are missing, so 0 cannot be told apart from an
     * absent value.
     */
    private int productCourseCount;
    private int productCourseTime;
    /**
     * For Java serialization of this model to succeed, productImgVoList and productPriceVo must
     * hold Serializable objects; otherwise writing it throws NotSerializableException.
     */
    private List<ProductImage> productImgVoList;
    private ProductPriceVo productPriceVo; // 价格信息
    private List<SimpleAttribute> recruitObjectVoList;
    private String shopId; // 分校区id
    private String startDate; // 排课开始日期
    private String startTime; // 上课开始时间
    private int status; // 商品状态
    private String tags; // 标签
    private String title;

    /**
     * Both special-class fields bind to the annotated keys. Like the other text fields, they are
     * null when the key is missing.
     */
    @SerializedName("specialClassCourseDay")
    private String mSpecialClassCourseDay;
    @SerializedName("specialClassCourseTime")
    private String mSpecialClassCourseTime;

    /**
     * xJPFlag binds by its exact field name. Its accessors keep the lower-case x, as getxJPFlag
     * and setxJPFlag.
     */
    private int xJPFlag;

    public String getCatalogCode() {
        return catalogCode;
    }

    public List<SimpleAttribute> getChooseWeekVoList() {
        return chooseWeekVoList;
    }

    public List<SimpleAttribute> getCoachContentVoList() {
        return coachContentVoList;
    }

    public String getContent() {
        return content;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnrollStudentCount() {
        return enrollStudentCount;
    }

    public String getId() {
        return id;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMinSignUpLength() {
        return minSignUpLength;
    }

    public String getName() {
        return name;
    }

    public int getProductCourseCount() {
        return productCourseCount;
    }

    public int getProductCourseTime() {
        return productCourseTime;
    }

    public List<ProductImage> getProductImgVoList() {
        return productImgVoList;
    }

    public ProductPriceVo getProductPriceVo() {
        return productPriceVo;
    }

    /**
     * Returns the raw promotionFlag value. An int can carry values other than the three PRODUCT_
     * constants, so compare against them explicitly.
     */
    public int getProductType() {
        return mProductType;
    }

    public List<SimpleAttribute> getRecruitObjectVoList() {
        return recruitObjectVoList;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSpecialClassCourseDay() {
        return mSpecialClassCourseDay;
    }

    public String getSpecialClassCourseTime() {
        return mSpecialClassCourseTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getxJPFlag() {
        return xJPFlag;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setChooseWeekVoList(List<SimpleAttribute> chooseWeekVoList) {
        this.chooseWeekVoList = chooseWeekVoList;
    }

    public void setCoachContentVoList(List<SimpleAttribute> coachContentVoList) {
        this.coachContentVoList = coachContentVoList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrollStudentCount(String enrollStudentCount) {
        this.enrollStudentCount = enrollStudentCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMinSignUpLength(String minSignUpLength) {
        this.minSignUpLength = minSignUpLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCourseCount(int productCourseCount) {
        this.productCourseCount = productCourseCount;
    }

    public void setProductCourseTime(int productCourseTime) {
        this.productCourseTime = productCourseTime;
    }

    public void setProductImgVoList(List<ProductImage> productImgVoList) {
        this.productImgVoList = productImgVoList;
    }

    public void setProductPriceVo(ProductPriceVo productPriceVo) {
        this.productPriceVo = productPriceVo;
    }

    /**
     * Sets the same field Gson fills from promotionFlag, so a model built by hand and one parsed
     * from JSON read alike through getProductType.
     */
    public void setProductType(int mProductType) {
        this.mProductType = mProductType;
    }

    public void setRecruitObjectVoList(List<SimpleAttribute> recruitObjectVoList) {
        this.recruitObjectVoList = recruitObjectVoList;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSpecialClassCourseDay(String mSpecialClassCourseDay) {
        this.mSpecialClassCourseDay = mSpecialClassCourseDay;
    }

    public void setSpecialClassCourseTime(String mSpecialClassCourseTime) {
        this.mSpecialClassCourseTime = mSpecialClassCourseTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setxJPFlag(int xJPFlag) {
        this.xJPFlag = xJPFlag;
    }
}
