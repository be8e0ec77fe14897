/*
 * Queries the phone-number rows of the contacts provider and groups them by contact id. Each
 * contact's numbers are serialized into one JSON string, which parsePhoneNumbers turns back into a
 * list. hasContact answers a separate single-number lookup.
 */
package com.talrivex.modulecontacts.app.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivex.modulecontacts.mvp.model.entity.PhoneNumber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * Reads the phone's own contacts from the platform's contacts provider: one User per contact, its first
 * number as mobile and all its numbers (type label and number) as JSON in contactOther.
 */
public class ContactDataHelper {

    /** The phone's contacts whose name or number holds filter (all of them for an empty filter). */
    public static List<User> loadContacts(Context context, String filter) {
        // Both maps are keyed by contact id and keep the cursor's row order, so the output order
        // follows the query.
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, List<PhoneNumber>> numbers = new LinkedHashMap<>();
        // The query returns one row per phone number, so a contact with two numbers appears on two
        // rows and is merged through the maps below.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.LABEL}, null, null, null);
        // If the query returns no cursor, the result is an empty list rather than null.
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                // Spaces and dashes are stripped, and a null number becomes "", so "138 0013-8000"
                // is stored as "13800138000".
                String number = cursor.getString(2) == null ? "" : cursor.getString(2).replace(" ", "").replace("-", "");
                User user = users.get(id);
                // The first row seen for a contact sets its name and its mobile; later rows only
                // add numbers.
                if (user == null) {
                    user = new User();
                    user.setId(id);
                    user.setName(name);
                    user.setMobile(number);
                    users.put(id, user);
                    numbers.put(id, new ArrayList<>());
                }
                PhoneNumber phone = new PhoneNumber();
                phone.setType(String.valueOf(cursor.getInt(3)));
                // getTypeLabel gives the platform's text for a standard type, or the row's own
                // label for a custom type.
                phone.setName(String.valueOf(ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                        context.getResources(), cursor.getInt(3), cursor.getString(4))));
                phone.setNumber(number);
                numbers.get(id).add(phone);
            }
        } finally {
            cursor.close();
        }
        List<User> out = new ArrayList<>();
        for (Map.Entry<String, User> entry : users.entrySet()) {
            User user = entry.getValue();
            // The JSON holds the type, label and number of every row that belongs to this contact.
            user.setContactOther(new Gson().toJson(numbers.get(entry.getKey())));
            // The filter is matched against the raw JSON, so it also hits label text and type
            // digits. For example, a filter of "138" matches any contact that has a number
            // containing 138.
            if (TextUtils.isEmpty(filter) || user.getName().contains(filter) || user.getContactOther().contains(filter)) {
                out.add(user);
            }
        }
        return out;
    }

    /** The numbers that loadContacts stored in a contact's contactOther. */
    public static List<PhoneNumber> parsePhoneNumbers(String contactOther) {
        // An empty input yields an empty list without calling Gson.
        List<PhoneNumber> list = TextUtils.isEmpty(contactOther) ? null
                : new Gson().fromJson(contactOther, new TypeToken<List<PhoneNumber>>() {
                }.getType());
        // Covers Gson returning null, for example for the JSON text "null".
        return list == null ? new ArrayList<>() : list;
    }

    /** Whether the phone's contacts hold this number. */
    public static boolean hasContact(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // The number is URL-encoded and looked up through PhoneLookup, which matches by the
        // provider's phone-number comparison rather than exact string equality.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(mobile));
        Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            // Returns true when at least one contact matches; the cursor is closed on every path.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
