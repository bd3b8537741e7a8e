/*
 * Gives a CourseVerificationRecognizeActivity an ExperienceCoursePresenter under the dagger
 * MembersInjector contract. The constructor or the create factory stores a Provider of that
 * presenter. Every injectMembers call throws on a null activity, and otherwise passes the activity
 * and the stored Provider to MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.course.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.course.presenter.ExperienceCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVerificationRecognizeActivity_MembersInjector
        implements MembersInjector<CourseVerificationRecognizeActivity> {

    private final Provider<ExperienceCoursePresenter> presenterProvider;

    public CourseVerificationRecognizeActivity_MembersInjector(
            Provider<ExperienceCoursePresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseVerificationRecognizeActivity> create(
            Provider<ExperienceCoursePresenter> presenterProvider)
    {
        return new CourseVerificationRecognizeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseVerificationRecognizeActivity instance)
    {
        // Checked before delegation, so a null activity is reported here and never reaches
        // MVPActivityMembersInjector.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
