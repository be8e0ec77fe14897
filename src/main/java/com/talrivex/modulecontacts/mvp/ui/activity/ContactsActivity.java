/*
 * Hosts a single ContactFragment in the layContacts container of its own layout.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.base.BaseActivity;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactFragment;

public class ContactsActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain R.id.layContacts, the container that initData fills.
        return R.layout.contacts_activity_contacts;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new ContactFragment is created for R.id.layContacts only on first creation;
        // after recreation the restored fragment is kept.
        if (savedInstanceState != null) {
            return;
        }
        ContactFragment contactFragment=new ContactFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.layContacts, contactFragment);
        // commit() schedules the add rather than running it at once, so the fragment is not yet
        // attached when initData returns.
        ft.commit();
        ft.show(contactFragment);
    }

}
