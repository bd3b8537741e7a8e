/*
 * Dagger members injector for WorkManagerActivity. injectMembers rejects a null activity with a
 * NullPointerException; otherwise it passes the activity and the presenter provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.work.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.homework.HomeworkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkManagerActivity_MembersInjector implements MembersInjector<WorkManagerActivity> {
  private final Provider<HomeworkPresenter> presenterProvider;

  public WorkManagerActivity_MembersInjector(Provider<HomeworkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WorkManagerActivity> create(
      Provider<HomeworkPresenter> presenterProvider) {
    return new WorkManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
