/*
 * Shows fragments in one container of a FragmentActivity and mirrors each back-stack entry's tag
 * in a local Stack. commitFragment first pops entries down to any earlier copy of the tag, then
 * records the tag and commits with executePendingTransactions, so the fragment manager's back
 * stack and backStack stay the same depth. currentFragment, goBack and clearAll read or unwind
 * both stacks together. pushTag touches only the local stack.
 */
package com.garlanix.tg.ent.common.utils;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;

/**
 * 主要对fragment进行显示和隐藏控制，使用以下示例：
 *
 * Fragment1 fragment1=new Fragment1();
 * FragmentNavigator fragmentNavigator=new FragmentNavigator(this,R.id.start_content);
 * fragmentNavigator.addFragment(fragment1,"tag1");
 *
 */

public class FragmentNavigator {

    private static final String MODE_ADD="add";
    private static final String MODE_REPLACE="replace";

    private static final String TAG=FragmentNavigator.class.getSimpleName();
    private int containerId;
    private FragmentActivity activity;
    private FragmentNavigator parentNavigator;
    /**
     * Tags in the order they were committed, with the top as the last element. They are kept in
     * step with the fragment manager's back-stack entries.
     */
    private Stack<String> backStack;

    public FragmentNavigator(FragmentActivity activity,int containerId){
        if (activity==null){
            throw new IllegalArgumentException("invalid argument on " +TAG);
        }
        this.activity=activity;
        this.containerId=containerId;
        backStack=new Stack<>();
    }

    private FragmentTransaction beginTransaction(){
        return activity.getSupportFragmentManager().beginTransaction();
    }

    private void popBackStackNow(){
        // Pops synchronously, so the next pop or transaction sees the updated back stack.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    //添加fragment
    public void addFragment(Fragment fragment,String tag){
        commitFragment(fragment,MODE_ADD,tag);
    }

    //替换fragment
    public void replaceFragment(Fragment f,String tag){
        commitFragment(f,MODE_REPLACE,tag);
    }

    //得到当前栈顶的fragment
    public Fragment currentFragment(){
        Log.d(TAG, "--------------" + backStack.size());
        // lastElement throws NoSuchElementException when backStack is empty, so this must follow
        // at least one add or replace.
        return activity.getSupportFragmentManager().findFragmentByTag(backStack.lastElement());
    }

    public boolean goBack(){
        int count = activity.getSupportFragmentManager().getBackStackEntryCount();

        // The bottom entry is never popped here, so the first fragment stays. The method returns
        // false so the caller can handle back itself.
        if (count > 1){
            popBackStackNow();
            backStack.pop();
            return true;
        }else {
            return false;
        }
    }

    private void commitFragment(Fragment fragment,String mode,String tag){
        // The order matters. popUntil runs before the new tag is pushed, so it removes only older
        // copies of the tag. Commit plus executePendingTransactions applies the new entry at once,
        // so the two stacks match before the method returns.
        FragmentTransaction transaction=beginTransaction();
        if (mode.equalsIgnoreCase(MODE_ADD)){
            transaction.add(containerId,fragment,tag);
        }else {
            transaction.replace(containerId,fragment,tag);
        }
        transaction.addToBackStack(tag);
        popUntil(tag);
        backStack.push(tag);
        transaction.commit();

        activity.getSupportFragmentManager().executePendingTransactions();
    }

    // 栈顶fragment的索引
    public int topIndex(){
        return backStack.size()-1;
    }

    //脱出一段
    private void popUntil(String tag){

        // Pops from the top until the tag has been removed, but never pops the last remaining
        // entry. For example, with [a, b, c] and tag b, it pops c, then b, and leaves [a]. With
        // [b] alone it stops, so the tag ends up recorded twice.
        while (backStack.contains(tag)){
            if (backStack.size() >1){
                if (backStack.lastElement().equalsIgnoreCase(tag)){
                    popBackStackNow();
                    backStack.pop();
                    break;
                } else {
                    popBackStackNow();
                    backStack.pop();
                }
            }else {
                break;
            }
        }
    }

    //清除所有的fragment
    public void clearAll(){
        int count=activity.getSupportFragmentManager().getBackStackEntryCount();
        // Pops one fragment-manager entry per loop, using the count read before popping, then
        // empties the tag stack.
        for (int i = 0; i <count ; i++) {
            popBackStackNow();
        }
        backStack.clear();
    }

    public void pushTag(String tag){
        // Records a tag only in the local stack; no fragment transaction is made.
        backStack.push(tag);
    }

}
