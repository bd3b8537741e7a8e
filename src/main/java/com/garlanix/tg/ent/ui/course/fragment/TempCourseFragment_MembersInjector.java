/*
 * Hands TempCourseFragment its presenter through LazyFragmentInjector. Unlike the injectors that
 * assign provider.get() directly, injectMembers passes the provider itself along with the
 * fragment, after rejecting a null fragment with NullPointerException. The constructor and create
 * only keep the provider.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.course.presenter.ProductTemplateSavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TempCourseFragment_MembersInjector implements MembersInjector<TempCourseFragment> {
  private final Provider<ProductTemplateSavePresenter> provider;

  public TempCourseFragment_MembersInjector(Provider<ProductTemplateSavePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TempCourseFragment> create(Provider<ProductTemplateSavePresenter> provider) {
    return new TempCourseFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TempCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }
}
