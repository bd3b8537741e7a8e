/*
 * Gives an AddOrEditCourseProductActivity its ProductTemplateQueryPresenter under the dagger
 * MembersInjector contract. The constructor or the static create factory keeps a Provider. Each
 * injectMembers call first rejects a null activity, then hands the activity and that Provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.course.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.course.presenter.ProductTemplateQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditCourseProductActivity_MembersInjector implements MembersInjector<AddOrEditCourseProductActivity> {
  private final Provider<ProductTemplateQueryPresenter> presenterProvider;

  public AddOrEditCourseProductActivity_MembersInjector(Provider<ProductTemplateQueryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddOrEditCourseProductActivity> create(Provider<ProductTemplateQueryPresenter> presenterProvider) {
    return new AddOrEditCourseProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddOrEditCourseProductActivity instance) {
    // Fails fast on a null activity, so injectPresenter never sees one and the provider is not
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
