package com.talrivex.modulenotice;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import standin.server.DataStore;
import standin.server.StandInServer;

/**
 * What the notice screens ask of the contacts module (the user's books, whom a phone belongs to),
 * answered from the stand-in server's data while that module is not in the build. {@link #install}
 * puts its provider in ARouter's registry and the user's books in Realm, as that module does, and
 * opens the workbench tab once, which keeps the functions the user's units have switched on for the
 * workbench's own FuncModuleInfoService; {@link #remove} takes the provider out again.
 */
final class OtherModules {
    private static final String CONTACTS = "/contacts/service/ContactsInfoService";
    private static final Map<String, Object> saved = new HashMap<>();

    private OtherModules() {
    }

    static void install(StandInServer server, String mobile) throws ReflectiveOperationException {
        // ButterKnife turns its click listeners back on through a message that a test ending early drops.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        DataStore data = server.data();
        Map<String, Object> user = data.first("users", "Mobile", mobile);
        String govId = DataStore.text(user.get("GovId"));
        Map<String, Object> unit = data.first("units", "id", govId);
        Book book = new Book();
        book.setId(govId);
        book.setName(DataStore.text(unit.get("name")));
        book.setDynamicBaseUrl(server.url());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(book);
        realm.commitTransaction();
        Object contacts = proxy(ContactsInfoService.class, (name, args) -> {
            switch (name) {
                case "getUserIdByContactPhoneAndGovId":
                    for (Object a : args) {
                        Map<String, Object> u = data.first("users", "Mobile", a);
                        if (u != null) {
                            return DataStore.text(u.get("Id"));
                        }
                    }
                    return null;
                case "getDynamicAllBook":
                    List<Book> books = new ArrayList<>();
                    books.add(book);
                    return books;
                case "getBookManagerMobile":
                    return "";
                case "isCanOperateByGovId":
                    return true;
                case "getUserInfoByContactPhoneAndGovId":
                    Map<String, Object> u = data.first("users", "Mobile", args[1]);
                    me.jessyan.armscomponent.commonservice.contacts.bean.User found = new me.jessyan.armscomponent.commonservice.contacts.bean.User();
                    found.setId(DataStore.text(u.get("Id")));
                    found.setName(DataStore.text(u.get("Name")));
                    found.setMobile(DataStore.text(u.get("Mobile")));
                    found.setDeptId(DataStore.text(u.get("DeptId")));
                    found.setGovId(DataStore.text(u.get("GovId")));
                    found.setPosition(DataStore.text(u.get("Position")));
                    return found;
                default:
                    return null;
            }
        });
        register(CONTACTS, ContactsInfoService.class, contacts);
        openWorkbench();
    }

    /** The workbench tab, opened and closed again once it has kept the units' functions. */
    static void openWorkbench() {
        com.talrivex.workplatform.menu.model.WorkAppManager.getInstance().setPowerList(new me.jessyan.armscomponent.commonservice.safeJson.JsonList());
        androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) ARouter.getInstance().build("/workplatform/WorkPlatformNewFragment").navigation();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        standin.AppTestBase.await("the units' functions", () -> !com.talrivex.workplatform.menu.model.WorkAppManager.getInstance().getPowerList().isEmpty());
        host.pause().stop().destroy();
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    private static Object proxy(Class<?> type, Answer answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            Object v = answer.answer(m.getName(), args == null ? new Object[0] : args);
            if (v == null && m.getReturnType() == boolean.class) {
                return false;
            }
            return v;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> warehouse(String field) throws ReflectiveOperationException {
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(field);
        f.setAccessible(true);
        return (Map<Object, Object>) f.get(null);
    }

    private static void register(String path, Class<?> type, Object instance) throws ReflectiveOperationException {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, instance.getClass(), path, path.split("/")[1], null, -1, Integer.MIN_VALUE);
        saved.put(path, warehouse("routes").get(path));
        saved.put(type.getName(), warehouse("providersIndex").get(type.getName()));
        warehouse("routes").put(path, meta);
        warehouse("providersIndex").put(type.getName(), meta);
        warehouse("providers").put(instance.getClass(), (IProvider) instance);
    }

    /** Puts an activity route that another module owns in ARouter's registry, pointing at a plain activity. */
    static void activityRoute(String path) throws ReflectiveOperationException {
        saved.put(path, warehouse("routes").get(path));
        warehouse("routes").put(path, RouteMeta.build(RouteType.ACTIVITY, android.app.Activity.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    static void remove() throws ReflectiveOperationException {
        for (Map.Entry<String, Object> e : saved.entrySet()) {
            Map<Object, Object> map = warehouse(e.getKey().startsWith("/") ? "routes" : "providersIndex");
            if (e.getValue() == null) {
                map.remove(e.getKey());
            } else {
                map.put(e.getKey(), e.getValue());
            }
        }
        saved.clear();
    }

    /** The text of the toast shown last (UtilCode's toasts carry it in their own view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t.getView() == null ? String.valueOf(text) : String.valueOf(standin.AppTestBase.texts(t.getView()));
    }

    /** Scrolls the lists on screen until a row shows text containing this; returns that row's text. */
    static String showRow(standin.AppDriver app, String part) {
        standin.AppTestBase.await("a row with " + part, () -> {
            for (android.view.View root : standin.AppDriver.roots()) {
                for (String t : standin.AppTestBase.texts(root)) {
                    if (t.contains(part)) {
                        return true;
                    }
                }
                scroll(root);
            }
            return false;
        });
        for (android.view.View root : standin.AppDriver.roots()) {
            for (String t : standin.AppTestBase.texts(root)) {
                if (t.contains(part)) {
                    return t;
                }
            }
        }
        throw new AssertionError(part);
    }

    private static void scroll(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.scrollBy(0, 200);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                scroll(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }
}
