/*
 * Drives the news screens under Robolectric against the test server and checks what each one
 * shows, stores and starts. Tests either start a screen through AppDriver or place a fragment in a
 * bare AppCompatActivity with host. They then poll the view tree with await and texts until the
 * server's replies are on screen. Afterwards they read AppPrefs (saved area tabs, search history),
 * the intent recorded for a started activity, or a server table to check what was kept. Tests that
 * depend on the saved area tabs clear that preference first.
 */
package com.talrivex.module_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.module_news.mvp.model.CollectNewsModel;
import com.talrivex.module_news.mvp.presenter.CollectNewsPresenter;
import com.talrivex.module_news.mvp.presenter.CollectNewsPresenterInjector;
import com.talrivex.module_news.mvp.ui.fragment.BrowserFragment;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubGovFragment;
import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import standin.AppDriver;
import standin.AppTestBase;

/** The news jobs, each through its screen, presenter, model and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestBase {

    /** Shows a fragment in a plain activity of the app's theme, as the tab host does. */
    private static AppCompatActivity host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so the fragment joins a
        // live activity. commitNow builds the fragment's views before this returns, so callers can
        // look them up at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Text searches start from the window's top view, so they cover the whole activity window, not
     * only the fragment.
     */
    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The id is looked up by name at run time. The count comes from the adapter's data, not from
     * bound child views, so rows not yet scrolled into view are counted too.
     */
    private static int items(android.app.Activity activity, String idName) {
        RecyclerView list = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void newsTabShowsAreaTabsBannerTopNewsPersonnelAndPagedListAndOpensAnArticle() {
        // Emptied so that the area later found in the saved tab list can only have been saved
        // during this run.
        AppPrefs.setAttentionNews("");
        AppDriver app = new AppDriver().start(MainTabActivity.class.getName());
        // the server's news check lets the news tab in; the first three open areas become its tabs, and the
        // province-wide one lists every area's news, its top news in the banner, its personnel changes in the marquee
        await("the first area's news", () -> texts(root(app.top())).containsAll(java.util.Arrays.asList("全省", "示范市",
                "东城区", "示范市召开全市政务服务工作会议", "人事任免", "示范市人民政府关于张伟同志任职的通知")));
        // The list must hold exactly six items once the first load has been rendered.
        await("the paged list", () -> items(app.top(), "elv_data_list") == 6);
        assertTrue(AppPrefs.getAttentionNews().contains("东城区"));

        app.click("东城区");
        await("the area's own list", () -> texts(root(app.top())).contains("东城区推进一网通办改革"));
        View item = viewWithText(root(app.top()), "东城区推进一网通办改革");
        // The text view is not the clickable one, so the loop climbs the parents until it reaches
        // the view that takes the click.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Gives the click time to be handled and the article screen to be started before the
        // recorded intent is read.
        settle(1500);
        // The started activity is taken from Robolectric's record of the application's starts. The
        // checks then read its target class and the URL and title extras the list handed over.
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server.url() + "/news/n2.html", article.getStringExtra("domainUrl"));
        assertEquals("东城区推进一网通办改革", article.getStringExtra("newsTitle"));
    }

    @Test
    public void chosenAreaTabsAreSavedAndUnopenedAreasAreRefused() {
        AppPrefs.setAttentionNews("");
        AppDriver app = new AppDriver().start("com.talrivex.module_news.mvp.ui.activity.EditNewsTabActivity");
        await("the areas", () -> viewWithText(root(app.top()), "北山县") != null);
        app.click("北山县");
        // An area that is not open is refused with a dialog rather than being added.
        // getLatestDialog is the one just shown, and dismissing it lets the next click reach the
        // activity.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该区域尚未开通政务通服务"));
        ShadowDialog.getLatestDialog().dismiss();

        // Leaving the editor with back() is followed straight away by reading the saved list. It
        // must keep the province-wide entry and the added area, but not the refused one.
        app.click("西湖区").back();
        String saved = AppPrefs.getAttentionNews();
        assertTrue(saved, saved.contains("全省") && saved.contains("西湖区") && !saved.contains("北山县"));
    }

    @Test
    public void searchFindsNewsByTitleAndKeepsTheHistory() {
        AppDriver app = new AppDriver().start("com.talrivex.module_news.mvp.ui.activity.SearchNewsActivity");
        // The EditText sits inside the custom search view, so it is fetched through
        // getSearchEditView.
        EditText box = ((CustomSearchView) app.top().findViewById(app.top().getResources().getIdentifier("custom_search_view",
                "id", app.top().getPackageName()))).getSearchEditView();
        box.setText("一网通办");
        // The IME search action is what submits the query here, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the result", () -> texts(root(app.top())).contains("东城区推进一网通办改革"));
        // The searched term has been added to the stored search history.
        assertTrue(AppPrefs.getSearchNewsHistory().contains("一网通办"));

        box.setText("没有这条");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A second search in the same box whose term matches no title leaves the list showing its
        // empty-state text.
        await("nothing found", () -> texts(root(app.top())).contains("^_^没有任何数据"));
    }

    @Test
    public void personnelChangesOfAnAreaAndOfTheAreaPickedInTheFilter() {
        AppDriver app = new AppDriver();
        // Opens the screen by its route with the area's name and code as extras. With no activity
        // to start from, the application context is used.
        ARouter.getInstance().build("/news/PersonnelChangesNewsActivity").withString("newsName", "示范市")
                .withString("newsCode", "330100").navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        await("the city's changes", () -> texts(root(app.top())).contains("示范市人民政府关于张伟同志任职的通知"));
        // At first only the city's own changes are listed, not those of its districts.
        assertFalse(texts(root(app.top())).contains("东城区人民政府关于李娜同志职务任免的通知"));

        app.click("筛选");
        // The filter's list of areas loads before an area can be picked from it.
        await("the areas to filter by", () -> viewWithText(root(app.top()), "东城区") != null);
        app.click("东城区");
        await("the district's changes", () -> texts(root(app.top())).contains("东城区人民政府关于李娜同志职务任免的通知"));
    }

    @Test
    public void bookmarkedNewsIsListedAndARemovedBookmarkLeavesTheList() {
        // Bookmarks belong to a user, so one is logged in before the fragment loads its list.
        loginAs("13800000001");
        CollectNewsSubGovFragment gov = new CollectNewsSubGovFragment();
        gov.setArguments(new Bundle());
        AppCompatActivity tab = host(gov);
        await("the bookmark", () -> texts(root(tab)).contains("西湖区开展防汛应急演练"));

        // The presenter is built by hand with the app's repository manager and a view that ignores
        // messages. The bookmark is then removed through the model's request rather than through
        // the screen, and the hosted fragment's list is expected to empty without further action
        // here.
        CollectNewsPresenter presenter = new CollectNewsPresenter(
                new CollectNewsModel(ArmsUtils.obtainAppComponentFromContext(tab).repositoryManager()), message -> {
        });
        // Built without injection, the presenter would lack its error handler. This fills it from
        // the app component before any request is made.
        CollectNewsPresenterInjector.injectRxErrorHandler(presenter, ArmsUtils.obtainAppComponentFromContext(tab).rxErrorHandler());
        presenter.cancelBookmark("n3");
        await("the list without it", () -> texts(root(tab)).contains("^_^没有任何数据"));
        assertFalse(texts(root(tab)).contains("西湖区开展防汛应急演练"));
        // The removal must reach the server's data too, not just the screen: the bookmark table
        // ends up empty.
        assertTrue(server.data().table("newsBookmarks").isEmpty());
    }

    @Test
    public void browserFragmentLoadsItsPageIntoAWebView() {
        BrowserFragment browser = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("domainUrl", server.url() + "/news/n1.html");
        browser.setArguments(args);
        AppCompatActivity tab = host(browser);
        // The WebView sits somewhere beneath the refresh layout, so it is found by searching that
        // layout's subtree.
        WebView web = webView(tab.findViewById(tab.getResources().getIdentifier("refreshLayoutTwk", "id", tab.getPackageName())));
        assertNotNull(web);
        // The page comes from the domainUrl argument. The shadow records the last URL passed to
        // loadUrl.
        assertEquals(server.url() + "/news/n1.html", shadowOf(web).getLastLoadedUrl());
        // The app's web requests carry a user agent ending in its own suffix.
        assertTrue(web.getSettings().getUserAgentString().endsWith("zwt"));
    }

    /**
     * Depth-first search returning the first WebView found. A WebView stops the loop at once and
     * is returned itself, so its children are not searched. A view that is not a ViewGroup and not
     * a WebView returns null; for example, a TextView skips the loop and fails the final check.
     */
    private static WebView webView(View v) {
        for (int i = 0; v instanceof ViewGroup && !(v instanceof WebView) && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof WebView ? (WebView) v : null;
    }
}
