/*
 * Adds the "meeting" group name and its group class to the caller's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulemeeting implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A map holding "meeting" already ends up with this class in its place.
    routes.put("meeting", ARouter$$Group$$meeting.class);
  }
}
