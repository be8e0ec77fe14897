package com.talrivex.workplatform.contract;

/** The view that WorkPlatformComponent names: the workbench tab. */
public interface WorkPlatformView extends PlatformListView {
}
