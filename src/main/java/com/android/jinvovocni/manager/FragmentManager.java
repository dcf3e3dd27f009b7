/*
 * Keeps one shared stack of Fragments through a lazily created singleton. addFragment pushes onto
 * the stack, and the top element is the current Fragment. Removal either takes the top or removes
 * a given instance. clearFragment calls each Fragment's destroy callbacks before it empties the
 * stack.
 */
package com.android.jinvovocni.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Stack;

public class FragmentManager {
    private static FragmentManager instance;
    private static Stack<Fragment> fragmentStack;

    /**
     * The stack is static, so creating the instance resets it.
     */
    private FragmentManager() {
        fragmentStack = new Stack<>();
    }

    public static FragmentManager getInstance() {
        if (instance == null) {
            instance = new FragmentManager();
        }
        return instance;
    }

    public void onDestroyAllFragment() {
    }

    /**
     * 获取所有Fragment
     */
    public Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    /**
     * 添加Fragment
     */
    public boolean addFragment(Fragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<>();
        }
        return fragmentStack.add(fragment);
    }

    /**
     * 移除Fragment
     */
    public Fragment removeFragment() {
        if (fragmentStack.empty()) return null;
        Fragment fragment = fragmentStack.lastElement();
        // Removes the top Fragment and returns it, or returns null when the stack is empty.
        return removeFragment(fragment) ? fragment : null;
    }

    /**
     * 移除Fragment
     */
    public boolean removeFragment(Fragment fragment) {
        return fragment != null && fragmentStack.remove(fragment);
    }

    /**
     * 获取当前Fragment
     */
    public Fragment currentFragment() {
        if (fragmentStack.empty()) return null;
        return fragmentStack.lastElement();
    }

    /**
     * 获取Fragment的个数
     */
    public int getFragmentSize() {
        return fragmentStack.size();
    }

    /**
     * 销毁指定Fragment
     */
    public void onDestroyFragment(@NonNull Fragment fragment) {
        // Calls the lifecycle methods directly and leaves the Fragment in the stack.
        fragment.onDestroyView();
        fragment.onDestroy();
    }

    /**
     * 结束所有Fragment并清空集合。
     */
    public void clearFragment() {
        // The Fragments are destroyed from the bottom of the stack to the top.
        for (int i = 0; i < fragmentStack.size(); i++) {
            Fragment f = fragmentStack.get(i);
            f.onDestroyView();
            f.onDestroy();
        }
        fragmentStack.clear();
    }

}
