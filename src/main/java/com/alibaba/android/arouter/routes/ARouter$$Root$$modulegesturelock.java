/*
 * Puts one group name, "gesturelock", and its group class into the map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulegesturelock implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The map must accept writes; a key that is already present is overwritten by this put.
    routes.put("gesturelock", ARouter$$Group$$gesturelock.class);
  }
}
