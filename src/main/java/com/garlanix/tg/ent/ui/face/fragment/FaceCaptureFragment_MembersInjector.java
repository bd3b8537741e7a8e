/*
 * Gives a FaceCaptureFragment its presenter by reading the provider stored at construction; create
 * only calls the constructor.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import attend.presenter.FaceRecognizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceCaptureFragment_MembersInjector implements MembersInjector<FaceCaptureFragment> {
  private final Provider<FaceRecognizePresenter> provider;

  public FaceCaptureFragment_MembersInjector(Provider<FaceRecognizePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<FaceCaptureFragment> create(Provider<FaceRecognizePresenter> provider) {
    return new FaceCaptureFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(FaceCaptureFragment instance) {
    // A null fragment raises NullPointerException before any presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on the provider happens per call.
    instance.presenter = provider.get();
  }
}
