/*
 * Edits one teacher's detail record as a form and hands it back to the calling activity. The
 * StoreTeacher passed in the arguments under "storeTeacher" fills the views, and child activities
 * started for results fill the intro, motto, subject, skills and experience. The finished menu
 * item runs submitTeacher, which checks each field in turn and returns the updated StoreTeacher
 * with RESULT_OK. Each picked picture is compressed to a temp file, shown in the grid once its
 * bitmap loads, and uploaded through the presenter; onUploadResult maps the file path back to its
 * entry so the returned URL is saved. Videos go through the shared UploadHelper, whose callbacks
 * reach this fragment between onAttach and onDetach and update the video adapter by upload id.
 */
package com.garlanix.tg.ent.ui.manager.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.camera.activity.LocalCaptureActivity;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.common.widget.popup.StringPickerPopup;
import com.garlanix.tg.ent.enums.NewEducation;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.manager.activity.TeacherExperienceActivity;
import com.garlanix.tg.ent.ui.manager.activity.TeacherIntroActivity;
import com.garlanix.tg.ent.ui.manager.activity.TeacherSkillActivity;
import com.garlanix.tg.ent.ui.manager.model.Skill;
import com.garlanix.tg.ent.ui.manager.model.SkillBean;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;
import com.garlanix.tg.ent.ui.manager.model.TeacherDetail;
import com.garlanix.tg.ent.ui.manager.model.TeacherMediaListBean;
import com.garlanix.tg.ent.ui.manager.model.TeacherPictureListBean;
import com.garlanix.tg.ent.ui.record.activity.VideoRecordActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;

import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.teacher.adapter.TeacherPictureAdapter;
import app.teacher.adapter.VideoUploadAdapter;
import app.teacher.contract.TeacherResultContract;
import app.teacher.presenter.ResultPicturePresenter;
import app.ui.gallery.refresh.ImageEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddOrEditTeacherDetailFragment extends LazyFragment<ResultPicturePresenter> implements TeacherResultContract.TeacherResultView, UploadCallback {

    /**
     * Request codes for the child screens; onActivityResult switches on them, so each must stay
     * distinct from the others and from the media codes below.
     */
    private static final int REQUEST_INTRO = 10021;
    private static final int REQUEST_MOTTO = 10022;
    private static final int REQUEST_SKILL = 10023;
    private static final int REQUEST_EXPERIENCE = 10024;
    private static final int REQUEST_SUBJECT = 10025;
    private static final int REQUEST_CAPTURE_IMAGE = 0;
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_RECORD_VIDEO = 4;
    private static final int REQUEST_SELECT_VIDEO = 5;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ed_age)
    EditText edAge;

    @BindView(R.id.switch_btn)
    Switch switchBtn;

    @BindView(R.id.ed_teach)
    EditText edTeach;

    @BindView(R.id.recycler_site_image)
    RecyclerView recyclerSiteImage;

    @BindView(R.id.site_video_list)
    RecyclerView siteVideoList;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    /**
     * The record being edited. It is replaced by a new one with an empty TeacherDetail when no
     * argument is given, and it is the object put into the result intent on submit.
     */
    private StoreTeacher storeTeacher;
    private TeacherPictureAdapter pictureAdapter;
    /**
     * Holds the uploaded URLs that are written to the teacher on submit. pictureList holds what
     * the grid shows. The two are filled at different moments, when an upload succeeds and when a
     * bitmap loads, so a grid entry is matched to its saved URL through the maps below.
     */
    ArrayList<TeacherPictureListBean> picturesToSave = new ArrayList<>();
    /**
     * The picture adapter is built on this same list, and the code changes the list here and then
     * only notifies the adapter, so the grid and this list share positions.
     */
    ArrayList<TeacherPictureListBean> pictureList = new ArrayList<>();
    /** The grid entry of each picture whose upload has not answered yet, by the uploaded file's path. */
    private final Map<String, TeacherPictureListBean> uploadingPictures = new HashMap<>();
    /** The saved entry of each new picture's grid entry, once its upload succeeded. */
    private final Map<TeacherPictureListBean, TeacherPictureListBean> uploadedPictures = new HashMap<>();
    /**
     * Seeded from the teacher's media list to build the video grid, then cleared and rebuilt from
     * the video adapter's items on submit.
     */
    ArrayList<TeacherMediaListBean> mediaList = new ArrayList<>();
    private VideoUploadAdapter videoAdapter;
    /**
     * Increased by the number of images returned by the camera or gallery. It is decremented on
     * each upload result, and submit is refused while it is above zero.
     */
    private int pendingUploads = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_teacher_detail;
    }


    @Override
    protected void initViews() {
        // Injection must happen before initData runs, because setupViews and the upload calls use
        // the injected presenter.
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupViews();
    }

    /**
     * Each video gets a random uploadId, which is the key the UploadHelper callbacks use to find
     * its row in the video adapter. New rows start in PREPARE status and are appended after any
     * existing rows.
     */
    private void uploadVideos(List<VideoItem> files) {
        List<UploadModel> list = new ArrayList<>();
        for (VideoItem item : files) {
            UploadModel uploadModel = new UploadModel();
            uploadModel.setCoverImagePath(item.thumbnailPath);
            uploadModel.setUploadId(UUID.randomUUID().toString());
            uploadModel.setFilePath(item.vedioPath);
            uploadModel.setStatus(UploadStatus.PREPARE);
            uploadModel.setType(UploadModel.TYPE_VIDEO);
            list.add(uploadModel);
            UploadHelper.getInstance().submitTask(uploadModel);
        }
        videoAdapter.addData(list);
    }

    /**
     * Removes the picture from the displayed list and its entry from the save list. Any exception
     * is only printed, so the form stays open.
     */
    private void removePicture(int position) {
        try {
            TeacherPictureListBean picture = pictureList.remove(position);
            pictureAdapter.notifyItemRemoved(position);
            // Rebinding the rest of the grid keeps the positions handed to the click and delete
            // callbacks in step with the shortened list.
            pictureAdapter.notifyItemRangeChanged(0, pictureList.size());
            // A picture still uploading is forgotten, so its URL is not saved when the upload answers.
            uploadingPictures.values().remove(picture);
            // A new picture whose upload already succeeded is stored in the save list as a
            // separate URL entry, reached through uploadedPictures. A seeded picture is the same
            // object in both lists, so it is removed directly.
            picturesToSave.remove(uploadedPictures.containsKey(picture) ? uploadedPictures.get(picture) : picture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addPictureFromPath(String path) {
        // The upload is keyed by the compressed temp file's absolute path, while the grid entry
        // keeps the original local path so the grid and the preview show the local image until
        // submit.
        File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.compress(path));
        TeacherPictureListBean picture = new TeacherPictureListBean(path);
        uploadingPictures.put(file.getAbsolutePath(), picture);
        loadPictureFromUrl(picture);
        presenter.uploadPicture(file.getAbsolutePath());
    }

    /**
     * Comma-joined skill names. Submit requires it to be non-empty and writes it as the teacher's
     * speciality.
     */
    private String specialityText="";

    /**
     * Rebuilds a picker selection from a comma-separated speciality string. Names equal to a
     * Skill's name become SkillBeans; any other text becomes an option named after that text, with
     * a code from CodeGenerator. For example, a known name A and an unknown text X in "A,X" give
     * one FilterList holding a SkillBean for A and an option named X. An empty string yields an
     * empty list, and all items go into that single category.
     */
    private ArrayList<IFilterCategory> parseSkills(String skills) {
        ArrayList<IFilterCategory> skillCategories = new ArrayList<>();
        if (StringUtils.isEmpty((CharSequence) skills)) {
            return skillCategories;
        }

        String[] selectedSkills = skills.split(",");
        if (selectedSkills == null || selectedSkills.length == 0) {
            return skillCategories;
        }

        List<IFilterItem> filterItems = new ArrayList<>();
        for (String skillString : selectedSkills) {
            Skill[] allSkills = Skill.values();
            boolean handled = false;
            for (Skill skill : allSkills) {
                if (skill.getName().equals(skillString)) {
                    filterItems.add(new SkillBean(skill));
                    handled = true;
                    break;
                }
            }

            if (!handled) {
                ProductAttributeOption other = new ProductAttributeOption(CodeGenerator.generate(skillString));
                other.setName(skillString);
                filterItems.add(other);
            }
        }

        IFilterCategory category = new FilterList();
        category.setFilterItems(filterItems);
        skillCategories.add(category);
        return skillCategories;
    }

    /**
     * The entry is appended to the grid only when Glide delivers the bitmap, so new pictures
     * appear in the order their loads finish, not the order they were picked.
     */
    private void loadPictureFromUrl(final TeacherPictureListBean picture) {
        Glide.with(getActivity()).asBitmap().load(picture.getImgUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull @org.jetbrains.annotations.NotNull Bitmap resource,
                    @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                pictureList.add(picture);
                pictureAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Opens the video source popup. Position 2 records a new video and position 3 picks existing
     * ones; any other position does nothing here.
     */
    private void tryLoadData() {
        MediaSourcePopup.createRecordAndVideo(getActivity()).setOnItemSelectedListener(position -> {
            if (2 == position) {
                startActivityForResult(new Intent(getActivity(), VideoRecordActivity.class), REQUEST_RECORD_VIDEO);
            } else if (3 == position) {
                startActivityForResult(new Intent(getActivity(), VideoSelectActivity.class), REQUEST_SELECT_VIDEO);
            }
        });
    }

    private void setupViews() {
        setupToolbarWithResId(toolbar, R.string.title_detail_data_settings);

        Bundle arguments = BundleUtils.getFragmentArguments(this);
        StoreTeacher serializable = (StoreTeacher) arguments.getSerializable("storeTeacher");
        storeTeacher = serializable;
        // With a teacher but no TeacherDetail, the detail stays null here; submitTeacher and the
        // intro, motto and subject results create one when they need it.
        if (storeTeacher != null) {
            if (storeTeacher.getTeacherDetail() != null) {
                TeacherDetail teacherDetail = storeTeacher.getTeacherDetail();
                tvEducation.setText(NewEducation.getEdu(teacherDetail.getGraduation()));
                edAge.setText(teacherDetail.getAge()+"");
                edTeach.setText(teacherDetail.getTeachingAge()+"");
                if (!TextUtils.isEmpty(teacherDetail.getIntroduce())) {

                    tvIntro.setText("已填");
                }
                if (!TextUtils.isEmpty(teacherDetail.getMotto())) {

                    tvSignature.setText("已填");
                }

                if (!TextUtils.isEmpty(teacherDetail.getSpeciality())) {

                    tvSpeciality.setText("已选择");
                }

                if (!TextUtils.isEmpty(teacherDetail.getSubject())) {

                    tvSubject.setText("已填");
                }
                // A display status of exactly 1 turns the switch on; any other value leaves it
                // off.
                switchBtn.setChecked(storeTeacher.getTeacherDetail().getDisplayStatus()==1?true:false);
                if (!TextUtils.isEmpty(storeTeacher.getTeacherDetail().getSpeciality())) {
                    // Restores the previous selection so the skill picker opens with the teacher's
                    // current skills marked.
                    selectedSkills = parseSkills(storeTeacher.getTeacherDetail().getSpeciality());
                }

                specialityText=teacherDetail.getSpeciality();
            }

            if (storeTeacher.getTeacherExperienceList() != null && storeTeacher.getTeacherExperienceList().size() > 0) {
                tvExperience.setText("已填");
            }
            // Both lists are seeded with the same entries, which removePicture finds in the save
            // list.
            if (storeTeacher.getTeacherPictureList() != null && storeTeacher.getTeacherPictureList().size() > 0) {
                picturesToSave.addAll(storeTeacher.getTeacherPictureList());
                pictureList.addAll(storeTeacher.getTeacherPictureList());
            }


        } else {
            storeTeacher = new StoreTeacher();
            storeTeacher.setTeacherDetail(new TeacherDetail());
        }


        pictureAdapter = new TeacherPictureAdapter(getActivity(), pictureList);
        // Four columns. The add tile is handled by the adapter through onAddClick.
        recyclerSiteImage.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerSiteImage.setAdapter(pictureAdapter);
        recyclerSiteImage.setFocusable(false);
        pictureAdapter.setListener(new TeacherPictureAdapter.PictureActionListener() {
            @Override
            public void onViewClick(View view, int position) {
                previewPictures(pictureList, position);
            }

            @Override
            public void onDeleteClick(int position) {
                removePicture(position);
            }

            @Override
            public void onAddClick() {
                showImagePicker();
            }
        });

        if(storeTeacher.getTeacherMediaList() != null && storeTeacher.getTeacherMediaList().size()>0){
            mediaList.addAll(storeTeacher.getTeacherMediaList());
        }

        setupVideoList(mediaList);

    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so nothing is
     * written to the teacher until every check passes. Education and subject are checked through
     * their labels, intro and motto through the detail fields, and speciality through
     * specialityText.
     */
    private void submitTeacher() {
        if(storeTeacher.getTeacherDetail()==null){
            TeacherDetail teacherDetail = new TeacherDetail();
            storeTeacher.setTeacherDetail(teacherDetail);
        }
        if(TextUtils.isEmpty(tvEducation.getText().toString())){
            ToastUtils.showBottom("请选择学历");
            return;
        }
        if(TextUtils.isEmpty(edAge.getText().toString())){
            ToastUtils.showBottom("请输入年龄");
            return;
        }
        // A non-numeric age parses to 0 and so fails the lower bound. The range is inclusive: 15
        // and 81 are refused, 16 and 80 pass.
        if(NumberUtils.parseIntOrZero(edAge.getText().toString())>80 || NumberUtils.parseIntOrZero(edAge.getText().toString())<16){
            ToastUtils.showBottom("年龄输入范围：16-80");
            return;
        }
        if(TextUtils.isEmpty(edTeach.getText().toString())){
            ToastUtils.showBottom("请输入教龄");
            return;
        }

        // Same inclusive check for teaching age: 0 or any non-numeric text is refused, 1 through
        // 100 pass.
        if(NumberUtils.parseIntOrZero(edTeach.getText().toString())>100 || NumberUtils.parseIntOrZero(edTeach.getText().toString())<1){
            ToastUtils.showBottom("教龄输入范围：1-100");
            return;
        }

        if(TextUtils.isEmpty(storeTeacher.getTeacherDetail().getIntroduce())){
            ToastUtils.showBottom("请填写介绍资料");
            return;
        }

        if(TextUtils.isEmpty(storeTeacher.getTeacherDetail().getMotto())){
            ToastUtils.showBottom("请填写座右铭");
            return;
        }

        if(TextUtils.isEmpty(tvSubject.getText().toString())){
            ToastUtils.showBottom("请填写教学科目");
            return;
        }

        if(TextUtils.isEmpty(specialityText)){
            ToastUtils.showBottom("请选择老师特长");
            return;
        }

        if(storeTeacher.getTeacherExperienceList()==null || storeTeacher.getTeacherExperienceList().size()==0){
            ToastUtils.showBottom("请填写老师经验");
            return;
        }


        if(picturesToSave==null || picturesToSave.size()==0){
            ToastUtils.showBottom("请选择成果展示图片");
            return;
        }

        if(pendingUploads>0){
            ToastUtils.showBottom("图片还没上传完哦~");
            return;
        }
        // A video still uploading or failed has no URL yet; it is not saved without one.
        if(videoAdapter!=null && !videoAdapter.verifyAllComplete()){
            // This return shows no toast itself.
            return;
        }
        storeTeacher.getTeacherDetail().setDisplayStatus(switchBtn.isChecked()==true?1:0);
        // The education label text is turned back into its code, so the label must hold one of the
        // values NewEducation.getAllEdu offered.
        storeTeacher.getTeacherDetail().setGraduation(NewEducation.getCode(tvEducation.getText().toString()));
        storeTeacher.getTeacherDetail().setAge(edAge.getText().toString());
        storeTeacher.getTeacherDetail().setTeachingAge(edTeach.getText().toString());
        // Seeded pictures come first, then uploaded ones in the order their uploads succeeded.
        storeTeacher.setTeacherPictureList(picturesToSave);
        storeTeacher.getTeacherDetail().setSpeciality(specialityText);
        if(videoAdapter!=null){
            mediaList.clear();
            // Each video row is saved by its upload URL in adapter order; rows seeded from the
            // teacher already carry their original URL.
            for (UploadModel list: videoAdapter.getData()){
                TeacherMediaListBean teacherMediaListBean = new TeacherMediaListBean();
                teacherMediaListBean.setMediaUrl(list.getUploadUrl());
                mediaList.add(teacherMediaListBean);
            }
        }
        storeTeacher.setTeacherMediaList(mediaList);

        Intent intent = new Intent();
        intent.putExtra("storeTeacher", storeTeacher);
        // The activity field comes from the base fragment; finishing it closes the whole screen
        // with the updated teacher as its result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();



    }
    // 学历选择器
    private void showEducationPicker() {
        // The chosen value is written straight to the label, which submitTeacher later checks and
        // converts back to an education code.
        StringPickerPopup picker = new StringPickerPopup(getActivity());
        picker.show("选择学历", NewEducation.getAllEdu());
        picker.setOnValueSelectListener(value -> {
            tvEducation.setText(value);
            tvEducation.setTextColor(Color.parseColor("#FF333333"));
        });
    }
    private void showImagePicker() {
        MediaSourcePopup popup = new MediaSourcePopup(getActivity());
        popup.setOnItemSelectedListener(type -> {
            if (type == 0) { // 拍摄
                // The room left is 9 minus the pictures already in the grid; with 6 shown, the
                // capture screen is asked for at most 3.
                if (9 - pictureList.size() > 0) {
                    Intent intent = new Intent(getActivity(), LocalCaptureActivity.class);
                    intent.putExtra("max_capture_size", 9 - pictureList.size());
                    startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                } else {
                    ToastUtils.showBottom("最多可选择9张图片");
                }
            } else {
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                if (9 - pictureList.size() > 0) {
                    intent.putExtra("size", 9 - pictureList.size());
                    startActivityForResult(intent, REQUEST_SELECT_IMAGE);
                } else {
                    ToastUtils.showBottom("最多可选择9张图片");
                }
            }
        });
    }

    /**
     * The latest picker result. It is passed back to the picker so it opens with these items
     * selected.
     */
    private ArrayList<IFilterCategory> selectedSkills = new ArrayList<>();

    private void openSkillPicker() {
        List<IFilterItem> otherItems = new ArrayList<>();
        // The Skill named "其他" is kept out of the main category and collected in otherItems; the
        // first one found goes to the skill screen as its default extra item.
        ArrayList<IFilterCategory> filterCategories = (ArrayList<IFilterCategory>) buildSkillCategories(otherItems);
        if (CollectionUtils.isEmpty(filterCategories)) {
            return;
        }

        IFilterItem defaultOtherFilterItem = null;
        if (otherItems.size() > 0) {
            defaultOtherFilterItem = otherItems.get(0);
        }
        startActivityForResult(TeacherSkillActivity.newIntent(activity, filterCategories, selectedSkills, defaultOtherFilterItem), REQUEST_SKILL);
    }

    /**
     * Every upload result decrements the pending count, and the count never goes below zero.
     * The URL returned by a successful upload is what gets saved for the teacher, unless its
     * picture was deleted meanwhile.
     */
    @Override
    public void onUploadResult(boolean success, String url, String filePath) {
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        // Removing the mapping means each path is handled once; it yields null when the picture
        // was deleted before the upload answered.
        TeacherPictureListBean picture = uploadingPictures.remove(filePath);
        if (success && picture != null) {
            TeacherPictureListBean saved = new TeacherPictureListBean(url);
            // Mapping the grid entry to its saved URL entry is what lets removePicture drop the
            // right item from the save list later.
            uploadedPictures.put(picture, saved);
            picturesToSave.add(saved);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:// 来自相机
                if (resultCode == Activity.RESULT_OK) {
                    // The count is raised by the number of returned paths before any upload
                    // starts.
                    List<String> list = intent.getStringArrayListExtra("capture_result");
                    // This adds to the pending count, so batches still uploading stay counted.
                    pendingUploads += list.size();
                    onCaptureResult(list);

                }
                break;
            case REQUEST_SELECT_IMAGE:
                if (resultCode == Activity.RESULT_OK) {  //来自相册
                    List<ImageItem> data = (List<ImageItem>) intent.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    pendingUploads += data.size();
                    uploadImages(data);
                }
                break;
            case REQUEST_RECORD_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    addVideo((VideoItem) intent.getSerializableExtra("result"));
                }
                break;
            case REQUEST_SELECT_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    List<VideoItem> videoItems = (List<VideoItem>) intent.getExtras().getSerializable("GET_VIDEO_LIST_FLAG");
                    uploadVideos(videoItems);
                }
                break;
            case REQUEST_INTRO:
                // The intro, motto and subject results do not check resultCode; they act whenever
                // an intent comes back, and an empty value clears both the label and the stored
                // field.
                if (storeTeacher.getTeacherDetail() == null) {
                    TeacherDetail teacherDetail = new TeacherDetail();
                    storeTeacher.setTeacherDetail(teacherDetail);
                }
                if (intent != null) {
                    String intro = intent.getStringExtra("intro");
                    if (!TextUtils.isEmpty(intro)) {

                        tvIntro.setText("已填");
                        storeTeacher.getTeacherDetail().setIntroduce(intro);
                    }else {
                        tvIntro.setText("");
                        storeTeacher.getTeacherDetail().setIntroduce("");
                    }
                }


                break;
            case REQUEST_MOTTO:
                if (storeTeacher.getTeacherDetail() == null) {
                    TeacherDetail teacherDetail = new TeacherDetail();
                    storeTeacher.setTeacherDetail(teacherDetail);
                }
                if (intent != null) {
                    // The motto screen returns its text under the same "intro" key as the intro
                    // screen.
                    String intro = intent.getStringExtra("intro");
                    if (!TextUtils.isEmpty(intro)) {
                        tvSignature.setText("已填");
                        storeTeacher.getTeacherDetail().setMotto(intro);
                    }else {
                        tvSignature.setText("");
                        storeTeacher.getTeacherDetail().setMotto("");
                    }
                }

                break;
            case REQUEST_SKILL:
                if (resultCode == Activity.RESULT_OK) {
                    onSkillsSelected((ArrayList<IFilterCategory>) intent.getSerializableExtra("extra_select_filters"));
                }
                break;
            case REQUEST_EXPERIENCE:
                if (intent != null) {
                    // Only the experience list is copied from the returned teacher; the other
                    // fields of the returned object are ignored.
                    StoreTeacher intro = (StoreTeacher) intent.getSerializableExtra("storeTeacher");
                    storeTeacher.setTeacherExperienceList(intro.getTeacherExperienceList());
                    if (intro.getTeacherExperienceList() != null && intro.getTeacherExperienceList().size() > 0) {
                        tvExperience.setText("已填");
                    }else {
                        tvExperience.setText("");
                    }
                }

                break;
            case REQUEST_SUBJECT:
                if (storeTeacher.getTeacherDetail() == null) {
                    TeacherDetail teacherDetail = new TeacherDetail();
                    storeTeacher.setTeacherDetail(teacherDetail);
                }
                if (intent != null) {
                    // The subject screen also answers under the "intro" key.
                    String intro = intent.getStringExtra("intro");
                    if (!TextUtils.isEmpty(intro)) {
                        tvSubject.setText("已填");
                        storeTeacher.getTeacherDetail().setSubject(intro);
                    }else {
                        tvSubject.setText("");
                        storeTeacher.getTeacherDetail().setSubject("");
                    }
                }

                break;

        }
    }

    /**
     * Arguments may carry a StoreTeacher under "storeTeacher"; without it the form starts from a
     * new, empty teacher.
     */
    public static AddOrEditTeacherDetailFragment newInstance(Bundle arguments) {
        AddOrEditTeacherDetailFragment fragment = new AddOrEditTeacherDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays registered only while the fragment is attached, which is when the
        // video callbacks below can reach the adapter.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finished) {
            submitTeacher();
        }
        // Submit is tried on the finished item, but the base handling still runs and decides the
        // return value.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_education, R.id.rl_intro, R.id.rl_signature, R.id.rl_speciality, R.id.rl_experience, R.id.rl_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_education:
                showEducationPicker();
                break;
            case R.id.rl_intro:
                // The same text screen is reused for intro, motto and subject, each with its own
                // texts and numeric argument (100, 100 and 4), and the current stored value as the
                // initial text when a detail exists.
                startActivityForResult(TeacherIntroActivity.newIntent(context, "请输入老师介绍", storeTeacher.getTeacherDetail() != null ? storeTeacher.getTeacherDetail().getIntroduce() : "", "老师介绍", "我叫李明太原市育才学校35班班主任，在2015年中考中，35班考取了太原市最好的成绩，被誉为“山西省最牛毕业班班主任”。本人讲课生动，幽默，活泼，深得学生们喜爱。", 100), REQUEST_INTRO);
                break;
            case R.id.rl_signature:
                startActivityForResult(TeacherIntroActivity.newIntent(context, "请输入座右铭", storeTeacher.getTeacherDetail() != null ? storeTeacher.getTeacherDetail().getMotto() : "", "座右铭", "他山之石可以攻玉", 100), REQUEST_MOTTO);
                break;
            case R.id.rl_experience:
                // The experience screen gets the whole teacher and answers with a teacher whose
                // experience list replaces this one's.
                Intent intent=TeacherExperienceActivity.newIntent(context,storeTeacher);
                startActivityForResult(intent, REQUEST_EXPERIENCE);
                break;
            case R.id.rl_speciality:
                openSkillPicker();
                break;
            case R.id.rl_subject:
                startActivityForResult(TeacherIntroActivity.newIntent(context, "科目内容限制2-4个字", storeTeacher.getTeacherDetail() != null ? storeTeacher.getTeacherDetail().getSubject() : "", "教学科目", "语文辅导", 4), REQUEST_SUBJECT);
                break;
        }
    }

    /**
     * Joins every item's name across all categories with commas and then drops the final comma.
     * For example, items A and B build "A,B," and become "A,B".
     */
    private void onSkillsSelected(ArrayList<IFilterCategory> results) {
        selectedSkills = results;
        // An empty selection clears the label and the speciality text.
        if(CollectionUtils.isEmpty(selectedSkills)){
            tvSpeciality.setText("");
            specialityText = "";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            for (IFilterCategory ss : selectedSkills) {
                for (IFilterItem item : ss.getFilterItems()) {
                    stringBuilder.append(item.getName() + ",");

                }
            }
            specialityText = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            tvSpeciality.setText("已选择");
        }



    }

    // list 为视频url
    protected void setupVideoList(ArrayList<TeacherMediaListBean> list) {
        // Built on each call with a new adapter, so calling it again discards the rows already
        // shown.
        siteVideoList.setLayoutManager(new GridLayoutManager(activity, 4));
        siteVideoList.setFocusable(false);
        videoAdapter = new VideoUploadAdapter(R.mipmap.ic_shipinshangchuan_);
        videoAdapter.setOnItemClickListener((view, position) -> {
            // A position equal to the item count is the add tile after the last video; it opens
            // the source popup.
            if (position == videoAdapter.getData().size()) {
                tryLoadData();
            } else {
                // A video with an upload URL previews from that URL, and one still local previews
                // from its file path.
                if (videoAdapter.getItem(position).getUploadUrl() != null) {
                    startActivity(VideoPreviewActivity.createIntent(activity, videoAdapter.getItem(position).getUploadUrl(), videoAdapter.getItem(position).getCoverImagePath()));
                } else {
                    startActivity(VideoPreviewActivity.createIntent(activity, videoAdapter.getItem(position).getFilePath(), videoAdapter.getItem(position).getCoverImagePath()));
                }
            }
        });

        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                videoAdapter.remove(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                // Only failed rows are retried; retryUpload ignores the tap for any other status.
                retryUpload(videoAdapter.getItem(position));
            }
        });
        siteVideoList.setAdapter(videoAdapter);


        if (list.size() > 0) {
            List<UploadModel> data = new ArrayList<>();
            for (TeacherMediaListBean url: list){
                UploadModel item = new UploadModel();
                item.setUploadId(UUID.randomUUID().toString());
                // Saved videos come back as complete rows with fresh upload ids, so submit keeps
                // them without reuploading. Their cover is the media URL plus ".jpg", for example
                // "v.mp4" becomes "v.mp4.jpg".
                item.setStatus(UploadStatus.COMPLETE);
                item.setUploadUrl(url.getMediaUrl());
                item.setType(UploadModel.TYPE_VIDEO);
                item.setCoverImagePath(url.getMediaUrl() + ".jpg");
                data.add(item);

            }
            videoAdapter.setNewData(data);
        }
    }

    /**
     * An empty or null list does nothing. Each path is compressed, shown and uploaded on its own.
     */
    private void uploadImages(List<ImageItem> files) {
        if (CollectionUtils.isEmpty(files)) {
            return;
        }

        for (ImageItem item : files) {
            addPictureFromPath(item.imagePath);
        }
    }

    /**
     * Capture results arrive as plain paths and are wrapped as ImageItems so they follow the same
     * path as gallery picks.
     */
    private void onCaptureResult(List<String> results) {
        if (CollectionUtils.isEmpty(results)) {
            return;
        }

        List<ImageItem> files = new ArrayList<>();
        for (String path : results) {
            ImageItem item = new ImageItem();
            item.imagePath = path;

            files.add(item);
        }
        uploadImages(files);
    }

    /**
     * Fills otherItems as a second result, holding the skills named "其他". All other skills go into
     * one multi-select category, and that single category is what is returned.
     */
    protected List<IFilterCategory> buildSkillCategories(List<IFilterItem> otherItems) {
        List<IFilterCategory> categories = new ArrayList<>();
        FilterList skillCategory;

        List<IFilterItem> skillFilterItems;
        skillCategory = new FilterList();
        skillCategory.setMultiSelect(true);
        skillFilterItems = new ArrayList<>();
        for (Skill skill : Skill.values()) {
            if (!skill.getName().equals("其他")) {
                skillFilterItems.add(new SkillBean(skill));
            } else {
                otherItems.add(new SkillBean(skill));
            }
        }

        skillCategory.setFilterItems(skillFilterItems);

        categories.add(skillCategory);
        return categories;
    }

    @Override
    public void onProgress(String uploadId, int progress) {
        // The adapter is only created in setupVideoList, so events that arrive before that are
        // dropped.
        if (videoAdapter != null) {
            videoAdapter.updateProgress(uploadId, progress);
        }
    }

    @Override
    public void onFailure(String uploadId, Throwable throwable) {
        if (videoAdapter != null) {
            videoAdapter.markFailed(uploadId);
        }
    }

    @Override
    public void onSuccess(String uploadId, Object result) {
        // A success without a result leaves the row in its current status, and submit stays
        // blocked while verifyAllComplete reports that row as unfinished.
        if (videoAdapter != null && result != null) {
            videoAdapter.markComplete(uploadId, result);
        }
    }

    protected void retryUpload(UploadModel item) {
        if (item == null || item.getStatus() != UploadStatus.FAIL) {
            return;
        }

        // The same model is resubmitted, so it keeps its uploadId and later callbacks still find
        // its row.
        item.setStatus(UploadStatus.UPLOAD);
        videoAdapter.notifyDataSetChanged();
        UploadHelper.getInstance().submitTask(item);
    }


    /**
     * New pictures preview from their local path and seeded ones from their stored URL. Deletion
     * is turned off in the preview, so the grid is the only place to remove pictures.
     */
    private void previewPictures(List<TeacherPictureListBean> files, int position) {
        ArrayList<String> images = new ArrayList<>();
        for (TeacherPictureListBean item : files) {
            images.add(item.getImgUrl());
        }
        Intent intent = new Intent(activity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("delete", false);
        bundle.putStringArrayList("IMAGE_INFO", images);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A recorded video comes back as a single item and is wrapped in a list to reuse uploadVideos;
     * a null result is ignored.
     */
    private void addVideo(VideoItem item) {
        if (item == null) {
            return;
        }

        List<VideoItem> files = new ArrayList<>();
        files.add(item);
        uploadVideos(files);
    }

}
