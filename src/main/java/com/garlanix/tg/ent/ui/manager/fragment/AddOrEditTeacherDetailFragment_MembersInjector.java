/*
 * Gives an AddOrEditTeacherDetailFragment its ResultPicturePresenter through Dagger's
 * MembersInjector contract: create or the constructor keeps the provider, and injectMembers passes
 * the fragment and that provider to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.manager.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.teacher.presenter.ResultPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditTeacherDetailFragment_MembersInjector implements MembersInjector<AddOrEditTeacherDetailFragment> {
    private final Provider<ResultPicturePresenter> presenterProvider;

    public AddOrEditTeacherDetailFragment_MembersInjector(Provider<ResultPicturePresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddOrEditTeacherDetailFragment> create(Provider<ResultPicturePresenter> presenterProvider){
        return new AddOrEditTeacherDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddOrEditTeacherDetailFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is used.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        LazyFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
