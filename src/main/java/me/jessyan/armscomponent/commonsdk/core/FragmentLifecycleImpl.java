/*
 * Writes a Timber debug line for four fragment lifecycle steps (attach, create, resume, destroy),
 * naming the fragment by its toString. The other callbacks keep their empty inherited bodies, and
 * nothing is logged until the class is registered with a FragmentManager.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/** Logs the fragments' lifecycle, as {@link ActivityLifecycleImpl} logs the activities'. */
public class FragmentLifecycleImpl extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        // The message is concatenated before the call, so it is built even when no Timber tree is
        // planted.
        Timber.d(f + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        Timber.d(f + " - onFragmentCreated");
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.d(f + " - onFragmentResumed");
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.d(f + " - onFragmentDestroyed");
    }
}
