/*
 * Records one pairing, the "notice" group name with its group class, in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulenotice implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The same single put happens on every call, so repeating the call changes nothing.
    routes.put("notice", ARouter$$Group$$notice.class);
  }
}
