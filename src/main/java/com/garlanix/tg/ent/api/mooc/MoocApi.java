/*
 * Declares the Retrofit endpoints for live rooms, student invitations, online courses, course
 * recommendations, chapters and course students; each returns an RxJava Observable that makes the
 * request when subscribed to. Most responses come wrapped in Result, while getAdList uses
 * HttpResult instead. Retrofit URL-encodes path values and rejects null for them, whereas a null
 * String given to a query parameter drops that parameter from the URL; the int page and pageSize
 * values are always sent. Request bodies arrive as ready-built RequestBody objects, so their
 * content type and format are set where they are created.
 */
package com.garlanix.tg.ent.api.mooc;

import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.ui.mooc.model.InviteStudentBean;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomBean;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomState;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseListBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseTimeTableDetail;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseUserBean;
import com.garlanix.tg.ent.ui.mooc.model.RecommendCourse;
import com.garlanix.tg.ent.ui.mooc.model.ShareInfoBean;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths beginning with a slash resolve from the host root, while those without one, such as
 * online-course/{courseId}, resolve relative to the base URL's path, so the two forms agree only
 * when the base URL ends at the host. getStartLiveInfo and getLiveRoomState address the same
 * live-room resource apart from that slash and parse the reply into different types.
 * toggleShelvesStatus turns every map entry into a query parameter through its string form, and a
 * null value in that map makes Retrofit throw instead of sending.
 */
public interface MoocApi {

    //直播设置
    //获取老师直播间信息
    @GET("/online-course/teacher-live-room/shop/{shopId}")
    Observable<Result<LiveRoomBean>> checkLiveRoom(@Path("shopId") String shopId);

    //创建直播间
    @POST("/online-course/teacher-live-room/shop/{shopId}/")
    Observable<Result<LiveRoomBean>> createLiveRoom(@Path("shopId") String shopId,
                                             @Query("teacherLiveRoomId") String roomId,
                                             @Body RequestBody requestBody
    );

    //邀请学生
    //获取邀请学生列表
    @GET("/online-course/invite/index")
    Observable<Result<List<InviteStudentBean>>> getInviteStudentList(@Query("keyWord") String keyWord,
                                                              @Query("shopId") String shopId,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize
    );

    //发送直播邀请短信
    @POST("online-course/invite/send-msg")
    Observable<Result> sendLiveInviteMessage(@Query("title") String title,
                                      @Query("roomId") String roomId,
                                      @Body RequestBody requestBody
    );

    //直播
    //获取直播信息
    @GET("/online-course/live-room/{roomId}")
    Observable<Result<StartLiveBean>> getStartLiveInfo(@Path("roomId") String roomId);

    //获取推流地址
    @GET("/online-course/live-room/{roomId}/live-url")
    Observable<Result<String>> getLiveUtl(@Path("roomId") String roomId);

    //分享直播
    //获取直播间的分享内容
    @GET("/online-course/live-room/{liveRoomId}/share-content/")
    Observable<Result<ShareInfoBean>> getShareInfo(@Path("liveRoomId") String roomId);

    //直播详情
    //判断直播详情是否处于视频回放状态
    @GET("online-course/live-room/{roomId}")
    Observable<Result<LiveRoomState>> getLiveRoomState(@Path("roomId") String roomId);

    //视频回放
    @GET("/ad/v3/getAdList")
    Observable<HttpResult<List<Advertisement>>> getAdList(@Query("positionId") String positionId);


    //线上课程一级页面
    //获取线上课程列表
    @GET("/online-course/")
    Observable<Result<HttpPager<OnlineCourseListBean>>> getOnlineCourseList(@Query("institutionId") String institutionId,
                                                                     @Query("onlineType") int onlineType,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize
    );

    //更改课程上架状态
    @PUT("/online-course/{courseId}/status")
    Observable<Result> changeOnlineCourseStatus(@Path("courseId") String courseId,
                                         @Query("shopId") String shopId,
                                         @Query("status") String status
    );

    //线上课程推荐
    //获取推荐的上线课程列表
    @GET("online-course/shop/relation/course/all-list")
    Observable<Result<HttpPager<RecommendCourse>>> getRecommendOnlineCourseList(
            @Query("shopId") String shopId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    //切换推荐商品或取消推荐商品
    @PUT("online-course/shop/relation/sale-status")
    Observable<Result> toggleShelvesStatus(@QueryMap Map<String, Object> map);


    //新建直播或编辑直播
    //获取编辑直播信息
    @GET("online-course/{courseId}")
    Observable<Result<OnlineCourseDetail>> getOnlineCourseInfo(@Path("courseId") String courseId);

    //删除课程
    @DELETE("/online-course/{courseId}")
    Observable<Result> deleteOnlineCourse(@Path("courseId") String courseId,
                                   @Query("shopId") String shopId
    );

    //新建直播或编辑直播
    @POST("online-course/")
    Observable<Result<OnlineCourseDetail>> addOrEditOnlineCourse(@Body RequestBody addOnlineCourseRequest
    );


    //课程目录列表
    //获取课程目录详情
    @GET("online-course/chapter/list/{shopId}/{courseId}")
    Observable<Result<OnlineCourseTimeTableDetail>> getCourseTimeTableList(@Path("shopId") String shopId,
                                                                    @Path("courseId") String courseId
    );

    //新建或修改课程目录
    @POST("online-course/chapter/")
    Observable<Result> addOrEditTimeTable(@Body RequestBody addTimeTableRequest);

    //删除课程目录
    @DELETE("online-course/chapter/{shopId}/{courseId}/{chapterId}")
    Observable<Result> deleteTimeTable(@Path("shopId") String shopId,
                                @Path("courseId") String courseId,
                                @Path("chapterId") String chapterId
    );

    //对课程目录列表进行排序
    @PUT("online-course/chapter/update/{shopId}/course-chapters/seq-no/")
    Observable<Result> sortChapterList(@Path("shopId") String shopId, @Body RequestBody addTimeTableRequest);

    //获取课程学员列表
    @GET("/online-course/student/")
    Observable<Result<HttpPager<OnlineCourseUserBean>>> getOnlineCourseUserList(
            @Query("courseId") String courseId,
            @Query("chapterId") String chapterId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    //课程研详情
    @GET("/online-course/detail/{courseId}")
    Observable<Result<OnlineCourseDetailBean>> getOnlineCourseDetail(@Path("courseId") String courseId,
                                                       @Query("shopId") String shopId);

    //课程研详情-分享
    @GET("/online-course/detail/{courseId}/share-url")
    Observable<Result<OnlineCourseShareInfo>> getOnlineCourseShareInfo(@Path("courseId") String courseId, @Query("shopId") String shopId);

}
