package com.garlanix.tg.ent.api.course;

import com.garlanix.tg.ent.ui.course.model.CourseDetailBean;
import com.garlanix.tg.ent.ui.course.model.CourseDetailBeanV2;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.course.model.CoursePriceList;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.LicenceStatusBean;
import com.garlanix.tg.ent.ui.course.model.StudentBean;
import com.garlanix.tg.ent.ui.course.model.VerificationRecord;
import com.garlanix.tg.ent.ui.course.model.product.ProductTemplate;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import app.common.base.core.course.coupon.model.CouponBean;
import app.common.base.core.course.coupon.model.CouponConsumeBean;
import app.common.base.core.course.coupon.model.MemberCouponRecord;
import app.common.base.core.course.coupon.model.QrCouponBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 课程相关接口
 */

public interface CourseApi {
    /**
     * @param shopId 机构ID
     */
    @GET("/product/load-productCourseVoList/{shopId}/{code}")
    Observable<Result<HttpPager<CourseProductModel>>> getCourseList(@Path("shopId") String shopId,
                                                               @Path("code")String code,
                                                               @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * Fetches one page of products for a shop, parsed as CourseListBean pages. Unlike
     * getCourseList, it has no code path segment. Because page and pageSize are primitive ints,
     * both are always sent; for example, page 2 with pageSize 20 requests
     * /product/load-productList/{shopId}?page=2&pageSize=20.
     */
    @GET("/product/load-productList/{shopId}")
    Observable<Result<HttpPager<CourseListBean>>> getGroupBuyingCourseList(@Path("shopId") String shopId,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 获取课程详情
     */
    @GET("/product/load-detail-productV2/{productId}")
    Observable<Result<CourseDetailBean>> getCourseDetail(@Path("productId") String productId);

    /**
     * 获取课程详情V2
     */
    @GET("/product/load-detail-productV2/{productId}")
    Observable<Result<CourseDetailBeanV2>> getCourseDetailV2(@Path("productId") String productId);

    /**
     * 获取体验课程列表
     */
    @GET("/product/special-class-product-list")
    Observable<Result<HttpPager<CourseProductModel>>> getSpecialCourseList(@Query("shopId") String shopId,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取课程资费表
     */
    @GET("/product/AttributeList-by-product/{productId}")
    Observable<Result<List<CoursePriceList>>> getCoursePriceList(@Path("productId") String productId,
                                                            @Query("catalogCode") String catalogCode);

    /**
     * 获取课程模板
     */
    @GET("product/load-product-template/{code}")
    Observable<Result<ProductTemplate>> getProductTemple(@Path("code") String code);

    /**
     * 创建课程模板
     */
    @POST("/product/")
    Observable<Result> buildProductTemplate(@Body RequestBody body);

    /**
     * 创建卓越班课程模板
     */
    @POST("/product/excellent")
    Observable<Result> buildProductTemplateV2(@Body RequestBody body);

    /**
     * 创建一对一课程模板
     */
    @POST("/product/oneToOne/")
    Observable<Result> buildOTOProductTemplate(@Body RequestBody body);

    /**
     * 更新课程模板
     */
    @PUT("/product/update/{productId}")
    Observable<Result> updateProductTemplate(@Path("productId") String productId, @Body RequestBody body);

    /**
     * 更新卓越班课程模板
     */
    @PUT("/product/excellent/update/{productId}")
    Observable<Result> updateProductTemplateV2(@Path("productId") String productId, @Body RequestBody body);

    /**
     * 更新1对1课程模板
     */
    @PUT("/product/oneToOne/update/{productId}")
    Observable<Result> updateOTOProductTemplate(@Path("productId") String productId, @Body RequestBody body);

    /**
     * 删除课程
     */
    @DELETE("/product/{productId}/status/-1")
    Observable<Result> deleteCourseProduct(@Path("productId") String productId);

    /**
     * 切换课程状态
     */
    @PUT("/product/update-status/{status}/{productId}")
    Observable<Result> changeCourseStatus(@Path("status") String status, @Path("productId") String productId);

    /**
     * 上传XJP标识
     */
    @PUT("/product/{productId}/xjp-flag/{status}")
    Observable<Result<String>> uploadXJP(@Path("productId") String productId, @Path("status") int status);

    /**
     * 获取产品使用费用
     */
    @GET("/product/{productId}/load-securityPackage")
    Observable<Result<String>> getProductUsageFee(@Path("productId") String productId);

    /**
     * 上传办学许可证
     */
    @GET("/shopJson/addOtherAutoV2")
    Observable<HttpResult> uploadLicence(@Query("attest") boolean attest,
                                    @Query("eId") long eId,
                                    @Query("schoolLicense") String schoolLicense);

    /**
     * 获取企业认证状态
     */
    @GET("/entAuth/getEntAuthInfo")
    Observable<HttpResult<LicenceStatusBean>> getLicenceStatus(@Query("eId") long eId, @Query("certType") int certType);


    /**
     * 校验卡券是否真伪或有效
     */
    @GET("ent/coupon-card/card/all-coupon-card-template-course-instance")
    Observable<Result<List<ExperienceCourse>>> recognizeCode(@Query("shopId") String shopId,
                                                        @Query("serialNumber") String serialNumber);


    /**
     * 获取电子卡券信息
     */
    @GET("/ent/coupon-card/card/shop/{shopId}/serial-number/{serialNumber}/user-coupon-card-shop/")
    Observable<Result<CouponBean>> getCouponBean(@Path("shopId") String shopId,
                                            @Path("serialNumber") String serialNumber);

    /**
     * 扫码获取课程电子卡券信息
     */
    @GET("/ent/coupon-card/card/shop/{shopId}/serial-number/{serialNumber}/user-coupon-card/")
    Observable<Result<QrCouponBean>> getQrCouponBean(@Path("shopId") String shopId,
                                                @Path("serialNumber") String serialNumber);

    /**
     * 获取机构已核销的卡券记录
     */
    @GET("/ent/coupon-card/card/shop/{shopId}/index-use-coupon-card-shop-instance/")
    Observable<Result<HttpPager<MemberCouponRecord>>> getMemberRecordList(@Path("shopId") String shopId,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 电子卡券核销
     */
    @POST("/ent/coupon-card/card/shop/{shopId}/serial-number/{serialNumber}/user-coupon-card-shop/")
    Observable<Result<CouponConsumeBean>> getCouponConsumeBean(@Path("shopId") String shopId,
                                                          @Path("serialNumber") String serialNumber,
                                                          @Body RequestBody body);

    /**
     * 获取课程核销记录
     */
    @GET("ent/coupon-card/card/index-use-coupon-card-course-instance/")
    Observable<Result<HttpPager<VerificationRecord>>> getVerificationRecordList(@Query("shopId") String shopId,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 课程核销
     */
    @POST("ent/coupon-card/card/serial-number/{serialNumber}/confirm-verify-coupon-card-course-v2/")
    Observable<Result> verifyCourse(@Path("serialNumber") String serialNumber, @Body RequestBody body);

    /**
     * 获取到课人列表
     */
    @GET("/course/renewal/notify/shop/daily/list")
    Observable<Result<List<StudentBean>>> getStudentList(@Query("shopId") String shopId,
                                                    @Query("batchId") String batchId);

}
