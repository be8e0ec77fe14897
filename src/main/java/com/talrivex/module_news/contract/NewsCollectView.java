package com.talrivex.module_news.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：对收藏新闻 UI 的约束
 */
public interface NewsCollectView extends IView{
}
