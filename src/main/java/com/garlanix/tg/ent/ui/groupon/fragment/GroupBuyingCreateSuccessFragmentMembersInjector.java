/*
 * Gives GroupBuyingCreateSuccessFragment its GroupBuyingSharePresenter under Dagger's
 * MembersInjector contract. create wraps the provider. injectMembers throws NullPointerException
 * for a null fragment, otherwise it passes the fragment and the provider to
 * LazyFragmentInjector.injectPresenter, the same path AddGroupBuyingFragment uses.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import groupon.presenter.GroupBuyingSharePresenter;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupBuyingCreateSuccessFragmentMembersInjector implements MembersInjector<GroupBuyingCreateSuccessFragment> {

    /**
     * Kept and handed on as is; it is never resolved in this class.
     */
    private final Provider<GroupBuyingSharePresenter> providerProvider;

    public GroupBuyingCreateSuccessFragmentMembersInjector(Provider<GroupBuyingSharePresenter> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<GroupBuyingCreateSuccessFragment> create(Provider<GroupBuyingSharePresenter> providerProvider) {
        return new GroupBuyingCreateSuccessFragmentMembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(GroupBuyingCreateSuccessFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, providerProvider);
    }
}
