/*
 * Declares the category service: requesting home category data, holding it through the getter and
 * setter, and requesting label lists by range.
 */
package unnamed;

import com.fenrelor.syb.model.CateInfo;

/**
 * 分类服务
 */

public interface CateHomeService extends BaseService {

    public void requestCateHome();

    public CateInfo getHomeData();

    public void setHomeData(CateInfo cateHome);

    public void requestCateMoreByLabel(String label);

    public void requestHomeCateList(RequestCallbackBase cb);

    public void requestCateLabelList(int start, int limit, ResultCallback callback);

}
