/*
 * Exposes POI searches, keyword autocomplete, area lookup, display-category settings and distance
 * sorting by checking each argument with junit Assert and then forwarding the call unchanged to a
 * delegate taken from ApiHolder. Query objects form a hierarchy rooted at Query, which carries a
 * request code. PoiCategoryQuery adds category, ordering and item count, and the name, address,
 * crossing, phone, around, category, route and dealer queries add their own fields on top of it.
 * The search methods are void; the listener interfaces registered through the add methods receive
 * PoiQueryResult and DealerQueryResult objects, and a PoiQueryResult carries the Query it answers.
 * A failed check throws junit's AssertionFailedError before the delegate is called.
 */
package com.autonavi.navigation.api.poi;

import android.text.TextUtils;

import com.autonavi.navigation.api.internal.core.ApiHolder;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.delegate.PoiManagerDelegate;
import com.autonavi.navigation.api.poi.model.DisplayPoiPriority;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;

import java.util.List;

import junit.framework.Assert;

/**
 * poiManager.
 */
public final class PoiManager {

    /**
     * Fetched once in the constructor and final, so every call on this instance goes to that same
     * delegate; each public method of the manager forwards to it.
     */
    private final PoiManagerDelegate poiManagerDelegate;

    /**
     * Created once, by AnApi.getPoiManager().
     */
    public PoiManager() {
        // If getPoiManagerDelegate returns null, construction still succeeds and the first
        // forwarded call throws NullPointerException.
        this.poiManagerDelegate = ApiHolder.getInstance().getPoiManagerDelegate();
    }

    /**
     * Shared check for NameQuery and its subclasses AddressQuery, CrossingQuery and TelQuery,
     * which is why one private method serves the address, crossing, name and phone searches in
     * both local and cloud form; a null query, a negative adminCode or an empty string fails.
     */
    private void validateQuery(NameQuery query) {
        Assert.assertNotNull("query can not be null", query);
        // adminCode is 0 when never set, so a query built only from a string passes this check.
        Assert.assertTrue("adminCode can not be less than 0", query.getAdminCode() >= 0);
        // TextUtils.isEmpty is true for both null and "", so new NameQuery(null) and new
        // NameQuery("") are rejected here, while a string of spaces is not empty and passes.
        Assert.assertTrue("queryString can not be empty", !TextUtils.isEmpty(query.getQueryString()));
    }

    /**
     * 添加车商查询结果回调.
     *
     * @param listener OnDealerQueryResultListener
     */
    public void addOnDealerQueryResultListener(OnDealerQueryResultListener listener) {
        this.poiManagerDelegate.addOnDealerQueryResultListener(listener);
    }

    /**
     * 添加poi查询结果回调.
     *
     * @param listener OnPoiQueryResultListener
     */
    public void addOnPoiQueryResultListener(OnPoiQueryResultListener listener) {
        this.poiManagerDelegate.addOnPoiQueryResultListener(listener);
    }

    /**
     * 取消查询.
     *
     * @return boolean.
     */
    public boolean cancelQuery() {
        // Returns whatever the delegate reports; the boolean is not inspected here.
        return this.poiManagerDelegate.cancelQuery();
    }

    /**
     * 云端地址查询.
     *
     * @param query {@link AddressQuery}
     */
    public void cloudQuery(AddressQuery query) {
        // AddressQuery is a NameQuery, so it gets the name checks: non-null, adminCode at least 0,
        // non-empty string.
        validateQuery(query);
        this.poiManagerDelegate.cloudQuery(query);
    }

    /**
     * 云端周边查询.
     *
     * @param query {@link AroundQuery}
     */
    public void cloudQuery(AroundQuery query) {
        // The center must be non-null but the radius only non-negative, so radius 0 is accepted;
        // the optional queryString is not checked.
        Assert.assertNotNull("query can not be null", query);
        Assert.assertNotNull("centerPoint can not be empty", query.getCenterPoint());
        Assert.assertTrue("radius can not be less than 0", query.getRadius() >= 0);
        this.poiManagerDelegate.cloudQuery(query);
    }

    /**
     * 云端类别查询.
     *
     * @param query {@link CategoryQuery}
     */
    public void cloudQuery(CategoryQuery query) {
        // Only the query and its adminCode are checked, so a null category given to the
        // CategoryQuery constructor, or an empty queryString, still reaches the delegate.
        Assert.assertNotNull("query can not be null", query);
        Assert.assertTrue("adminCode can not be less than 0", query.getAdminCode() >= 0);
        this.poiManagerDelegate.cloudQuery(query);
    }

    /**
     * 云端路口查询.
     *
     * @param query {@link CrossingQuery}
     */
    public void cloudQuery(CrossingQuery query) {
        validateQuery(query);
        this.poiManagerDelegate.cloudQuery(query);
    }

    /**
     * 云端name查询.
     *
     * @param query {@link NameQuery}
     */
    public void cloudQuery(NameQuery query) {
        validateQuery(query);
        this.poiManagerDelegate.cloudQuery(query);
    }

    /**
     * 云端电话查询.
     *
     * @param query {@link TelQuery}
     */
    public void cloudQuery(TelQuery query) {
        validateQuery(query);
        this.poiManagerDelegate.cloudQuery(query);
    }

    /**
     * 获取所有poi分类.
     *
     * @return {@link PoiCategory}
     */
    public List getAllPoiCategories() {
        return this.poiManagerDelegate.getAllPoiCategories();
    }

    /**
     * 获取poi分类.
     *
     * @param level level
     * @return {@link PoiCategory}
     */
    public List getPoiCategories(int level) {
        // level is passed through unchecked, so any int, negative ones included, reaches the
        // delegate.
        return this.poiManagerDelegate.getPoiCategories(level);
    }

    /**
     * 获取用户POI版本号
     *
     * @return 版本号
     */
    public String getUserPoiVersion() {
        return this.poiManagerDelegate.getUserPoiVersion();
    }

    /**
     * 本地地址查询.
     *
     * @param query {@link AddressQuery}
     */
    public void query(AddressQuery query) {
        // Same checks as cloudQuery(AddressQuery); each local and cloud pair applies identical
        // validation, so a change to one check belongs in both.
        validateQuery(query);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 本地周边查询.
     *
     * @param query {@link AroundQuery}
     */
    public void query(AroundQuery query) {
        Assert.assertNotNull("query can not be null", query);
        Assert.assertNotNull("centerPoint can not be empty", query.getCenterPoint());
        Assert.assertTrue("radius can not be less than 0", query.getRadius() >= 0);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 本地类别查询.
     *
     * @param query {@link CategoryQuery}
     */
    public void query(CategoryQuery query) {
        Assert.assertNotNull("query can not be null", query);
        Assert.assertTrue("adminCode can not be less than 0", query.getAdminCode() >= 0);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 本地路口查询.
     *
     * @param query {@link CrossingQuery}
     */
    public void query(CrossingQuery query) {
        validateQuery(query);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 本地name查询.
     *
     * @param query {@link NameQuery}
     */
    public void query(NameQuery query) {
        validateQuery(query);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 查询最近的poi.
     *
     * @param query {@link NearestQuery}
     */
    public void query(NearestQuery query) {
        // NearestQuery extends Query directly rather than PoiCategoryQuery, so it has no category
        // or ordering; only the target point is required.
        Assert.assertNotNull("query can not be null", query);
        Assert.assertNotNull("latLng can not be null", query.getTarget());
        this.poiManagerDelegate.query(query);
    }

    /**
     * 沿途poi查询.
     *
     * @param query {@link RouteQuery}
     */
    public void query(RouteQuery query) {
        Assert.assertNotNull("query can not be null", query);
        // RouteQuery has no center point or adminCode, so the radius is the only field checked,
        // and 0 passes.
        Assert.assertTrue("radius can not be less than 0", query.getRadius() >= 0);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 本地电话查询.
     *
     * @param query {@link TelQuery}
     */
    public void query(TelQuery query) {
        validateQuery(query);
        this.poiManagerDelegate.query(query);
    }

    /**
     * 行政区域查询.
     *
     * @param keyword keyword
     * @return List
     */
    public List queryAreaInfo(String keyword) {
        // Both null and "" fail; the returned list comes straight from the delegate.
        Assert.assertTrue("keyword can not be empty", !TextUtils.isEmpty(keyword));
        return this.poiManagerDelegate.queryAreaInfo(keyword);
    }

    /**
     * 关键字自动补全.
     *
     * @param keyword keyword
     * @param adminCode adminCode
     * @param autoCompleteType {@link AutoCompleteType}
     * @return List
     */
    public List queryAutoComplete(String keyword,
                                  int adminCode,
                                  int autoCompleteType) {
        Assert.assertTrue("keyword can not be empty", !TextUtils.isEmpty(keyword));
        // The allowed range 0 to 4 matches the AutoCompleteType constants POI_NAME through
        // CROSSING_SPELL; for example 4 (CROSSING_SPELL) passes while 5 or -1 fails, so adding a
        // constant means widening this bound.
        Assert.assertFalse("autoCompleteType can not be less than 0 or more than 4",
                autoCompleteType < 0 || autoCompleteType > 4);
        // Checks run in the order keyword, type, adminCode, so a call with an empty keyword and a
        // bad type reports the keyword message first.
        Assert.assertTrue("adminCode can not be less than 0", adminCode >= 0);
        return this.poiManagerDelegate.queryAutoComplete(keyword, adminCode, autoCompleteType);
    }

    /**
     * 车商查询.
     *
     * @param query {@link DealerQuery}
     */
    public void queryCarDealer(DealerQuery query) {
        // Only adminCode and radius must be non-negative, and both are 0 when unset; centerPoint,
        // motorCategory and queryString are not checked.
        Assert.assertNotNull("query can not be null", query);
        Assert.assertTrue("adminCode can not be less than 0", query.getAdminCode() >= 0);
        Assert.assertTrue("radius can not be less than 0", query.getRadius() >= 0);
        this.poiManagerDelegate.queryCarDealer(query);
    }

    /**
     * 移除车商查询结果回调.
     *
     * @param listener OnDealerQueryResultListener
     */
    public void removeOnDealerQueryResultListener(OnDealerQueryResultListener listener) {
        this.poiManagerDelegate.removeOnDealerQueryResultListener(listener);
    }

    /**
     * 移除poi查询结果回调.
     *
     * @param listener OnPoiQueryResultListener
     */
    public void removeOnPoiQueryResultListener(OnPoiQueryResultListener listener) {
        this.poiManagerDelegate.removeOnPoiQueryResultListener(listener);
    }

    /**
     * 设置显示的类别.
     *
     * @param poiCategorys poiCategorys
     * @return boolean
     */
    public boolean setDisplayPoiCategory(int[] poiCategorys) {
        // Null and zero-length arrays are rejected; the values inside are not inspected, so any
        // ints pass.
        Assert.assertNotNull("poiCategorys can not be null", poiCategorys);
        Assert.assertTrue("poiCategorys can not be empty", poiCategorys.length > 0);
        return this.poiManagerDelegate.setDisplayPoiCategory(poiCategorys);
    }

    /**
     * 设置类别优先级.
     *
     * @param displayPoiPriorities {@link DisplayPoiPriority}
     * @return boolean
     */
    public boolean setDisplayPoiPriority(DisplayPoiPriority[] displayPoiPriorities) {
        // Same rule as for categories: the array must be non-null with at least one element, and
        // its elements are not checked.
        Assert.assertNotNull("displayPoiPrioritys can not be null", displayPoiPriorities);
        Assert.assertTrue("displayPoiPrioritys can not be empty", displayPoiPriorities.length > 0);
        return this.poiManagerDelegate.setDisplayPoiPriority(displayPoiPriorities);
    }

    /**
     * 根据距离排序.
     *
     * @param pois pois
     * @return List
     */
    public List sortByDistance(List pois) {
        // A null list fails, but an empty list passes and is handed to the delegate.
        Assert.assertNotNull("poiItems can not be null", pois);
        return this.poiManagerDelegate.sortByDistance(pois);
    }

    /**
     * 自动补全类型.
     */
    public interface AutoCompleteType {

        /**
         * POI NAME.
         */
        int POI_NAME = 0;

        /**
         * POI SPELL.
         */
        int POI_SPELL = 1;

        /**
         * ADMIN_AREA_NAME.
         */
        int ADMIN_AREA_NAME = 2;

        /**
         * CROSSING NAME.
         */
        int CROSSING_NAME = 3;

        /**
         * CROSSING SPELL.
         */
        int CROSSING_SPELL = 4;
    }

    /**
     * 车商查询结果回调.
     */
    public interface OnDealerQueryResultListener {

        /**
         * 结果回调.
         *
         * @param result {@link DealerQueryResult}
         */
        void onDealerQueryResult(DealerQueryResult result);
    }

    /**
     * poi查询结果回调.
     */
    public interface OnPoiQueryResultListener {

        /**
         * 结果回调.
         *
         * @param result {@link PoiQueryResult}
         */
        void onPoiQueryResult(PoiQueryResult result);
    }

    /**
     * 车商查询结果.
     */
    public static class DealerQueryResult {

        /**
         * 查询成功.
         */
        public static final int SUCCESS = 0;

        /**
         * 查询失败.
         */
        public static final int FAILURE = -1;

        /**
         * Compared only against SUCCESS (0); FAILURE (-1) and any other code make isSuccess false.
         */
        private final int resultCode;

        /**
         * May be null; hasDealerInfo checks for that before calling isEmpty.
         */
        private final List dealers;

        /**
         * 构造方法.
         *
         * @param resultCode resultCode
         * @param dealers dealers
         */
        public DealerQueryResult(int resultCode, List dealers) {
            this.resultCode = resultCode;
            this.dealers = dealers;
        }

        public List getDealers() {
            return dealers;
        }

        public int getResultCode() {
            return resultCode;
        }

        /**
         * True only when the code is SUCCESS and the list holds at least one entry; for example
         * code 0 with an empty list gives false, and code -1 gives false even when dealers were
         * supplied.
         */
        public boolean hasDealerInfo() {
            return this.isSuccess() && this.dealers != null && !this.dealers.isEmpty();
        }

        public boolean isSuccess() {
            return this.resultCode == SUCCESS;
        }
    }

    /**
     * 车商查询.
     */
    public static class DealerQuery extends PoiCategoryQuery {

        /**
         * Every field is null or 0 until set, since DealerQuery has no constructor arguments and
         * only plain setters that return void.
         */
        private String queryString;

        private int motorCategory;

        private int radius;

        private LatLng centerPoint;

        private int adminCode;

        public int getAdminCode() {
            return adminCode;
        }

        public LatLng getCenterPoint() {
            return centerPoint;
        }

        public int getMotorCategory() {
            return motorCategory;
        }

        public String getQueryString() {
            return queryString;
        }

        public int getRadius() {
            return radius;
        }

        public void setAdminCode(int adminCode) {
            this.adminCode = adminCode;
        }

        public void setCenterPoint(LatLng centerPoint) {
            this.centerPoint = centerPoint;
        }

        public void setMotorCategory(int motorCategory) {
            this.motorCategory = motorCategory;
        }

        public void setQueryString(String queryString) {
            this.queryString = queryString;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }
    }

    /**
     * poi查询结果.
     */
    public static class PoiQueryResult {

        /**
         * 查询成功.
         */
        public static final int SUCCESS = 0;

        /**
         * 查询失败.
         */
        public static final int FAILURE = -1;

        private final int resultCode;

        /**
         * Declared List<Poi> while the constructor takes a raw List, so the element type is not
         * checked when the list is stored.
         */
        private final List<Poi> pois;

        /**
         * Lets a listener match a result to its request, for example through
         * getQuery().getRequestCode().
         */
        private final PoiManager.Query query;

        /**
         * 构造方法.
         *
         * @param resultCode resultCode
         * @param pois pois
         * @param query {@link Query}
         */
        public PoiQueryResult(int resultCode, List pois, PoiManager.Query query) {
            this.resultCode = resultCode;
            this.pois = pois;
            this.query = query;
        }

        public List<Poi> getPois() {
            return pois;
        }

        public PoiManager.Query getQuery() {
            return query;
        }

        public int getResultCode() {
            return resultCode;
        }

        /**
         * Same rule as hasDealerInfo: the success code plus a non-null, non-empty list; code 0
         * with a null list gives false.
         */
        public boolean hasPoi() {
            return this.isSuccess() && this.pois != null && !this.pois.isEmpty();
        }

        public boolean isSuccess() {
            return this.resultCode == SUCCESS;
        }
    }

    /**
     * poi查询.
     */
    public static class Query {

        /**
         * 0 until set; nothing in this class assigns distinct codes, so callers choose them.
         */
        private int requestCode;

        public int getRequestCode() {
            return requestCode;
        }

        /**
         * 设置请求码.
         *
         * @param requestCode requestCode
         * @return Query
         */
        public Query setRequestCode(int requestCode) {
            // Returns Query rather than the subclass, so in a chain the subclass setters must come
            // before this one.
            this.requestCode = requestCode;
            return this;
        }
    }

    /**
     * poi名称查询.
     */
    public static class NameQuery extends PoiCategoryQuery {

        /**
         * Final and set only by the constructor; protected so the subclasses AddressQuery,
         * CrossingQuery and TelQuery read it directly in their equals.
         */
        protected final String queryString;

        /**
         * Optional; validateQuery does not check it.
         */
        protected LatLng target;

        protected int adminCode;

        /**
         * 构造方法.
         *
         * @param queryString queryString
         */
        public NameQuery(String queryString) {
            this.queryString = queryString;
        }

        /**
         * Tests the type with instanceof, then compares the PoiCategoryQuery fields through
         * super.equals, then queryString, adminCode and target; TextUtils.equals treats two null
         * strings as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NameQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            NameQuery nameQuery = (NameQuery) o;

            if (!TextUtils.equals(queryString, nameQuery.queryString)) {
                return false;
            }
            if (adminCode != nameQuery.adminCode) {
                return false;
            }
            // Two queries with no target count as equal on this field.
            return target == null ? nameQuery.target == null : target.equals(nameQuery.target);
        }

        public int getAdminCode() {
            return adminCode;
        }

        public String getQueryString() {
            return queryString;
        }

        public LatLng getTarget() {
            return target;
        }

        /**
         * 设置target.
         *
         * @param target target
         */
        public void seTtarget(LatLng target) {
            // Returns void, unlike setAdminCode, so it cannot be chained.
            this.target = target;
        }

        /**
         * 设置城市编码.
         *
         * @param adminCode adminCode
         * @return NameQuery
         */
        public NameQuery setAdminCode(int adminCode) {
            // Returns this so calls can chain, as in new NameQuery("cafe").setAdminCode(1).
            this.adminCode = adminCode;
            return this;
        }
    }

    /**
     * 排序方法.
     */
    public enum OrderBy {

        /**
         * 默认.
         */
        DEFAULT(0),
        /**
         * 距离.
         */
        DISTANCE(1);

        /**
         * DEFAULT carries 0 and DISTANCE 1; the field is public and not final.
         */
        public int value;

        OrderBy(int value) {
            this.value = value;
        }
    }

    /**
     * POI类别查询.
     */
    public static class PoiCategoryQuery extends Query {

        /**
         * Inherited by every category-based query; CategoryQuery declares its own field with this
         * name, which hides this one inside CategoryQuery.
         */
        protected PoiCategory poiCategory;

        /**
         * Starts as DEFAULT rather than null, which equals relies on when it calls orderBy.equals.
         */
        protected PoiManager.OrderBy orderBy = PoiManager.OrderBy.DEFAULT;

        /**
         * 0 until set.
         */
        protected int queryItemSize;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PoiCategoryQuery)) {
                return false;
            }

            PoiCategoryQuery that = (PoiCategoryQuery) o;

            // An identity comparison: two distinct PoiCategory objects with the same contents make
            // the queries unequal.
            if (poiCategory != that.poiCategory) {
                return false;
            }
            if (queryItemSize != that.queryItemSize) {
                return false;
            }
            return orderBy.equals(that.orderBy);
        }

        public PoiManager.OrderBy getOrderBy() {
            return orderBy;
        }

        public PoiCategory getPoiCategory() {
            return poiCategory;
        }

        public int getQueryItemSize() {
            return queryItemSize;
        }

        /**
         * Returns PoiCategoryQuery, so a chain loses the subclass type after this call, just as it
         * does after setPoiCategory.
         */
        public PoiCategoryQuery setOrderBy(PoiManager.OrderBy orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public PoiCategoryQuery setPoiCategory(PoiCategory poiCategory) {
            this.poiCategory = poiCategory;
            return this;
        }

        public void setQueryItemSize(int queryItemSize) {
            this.queryItemSize = queryItemSize;
        }
    }

    /**
     * 地址查询.
     */
    public static class AddressQuery extends NameQuery {

        /**
         * 构造方法.
         *
         * @param queryString queryString
         */
        public AddressQuery(String queryString) {
            super(queryString);
        }

        /**
         * What separates this from NameQuery.equals is the instanceof test requiring an
         * AddressQuery; super.equals has already compared queryString and adminCode, so the checks
         * after it add no further condition.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddressQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            AddressQuery that = (AddressQuery) o;

            if (!TextUtils.equals(queryString, that.queryString)) {
                return false;
            }
            return adminCode == that.adminCode;
        }
    }

    /**
     * around poi查询.
     */
    public static class AroundQuery extends PoiCategoryQuery {

        /**
         * Center and radius are final, set at construction with no setters, so a different area
         * needs a new AroundQuery.
         */
        private final LatLng centerPoint;

        private final int radius;

        private String queryString;

        /**
         * 构造方法.
         *
         * @param centerPoint centerPoint
         * @param radius radius
         */
        public AroundQuery(LatLng centerPoint, int radius) {
            this.centerPoint = centerPoint;
            this.radius = radius;
        }

        /**
         * Adds queryString, compared null-safely, plus centerPoint through LatLng.equals and
         * radius, on top of the category fields from super.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AroundQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            AroundQuery that = (AroundQuery) o;

            if (!TextUtils.equals(queryString, that.queryString)) {
                return false;
            }
            if (!centerPoint.equals(that.centerPoint)) {
                return false;
            }
            return radius == that.radius;
        }

        public LatLng getCenterPoint() {
            return centerPoint;
        }

        public String getQueryString() {
            return queryString;
        }

        public int getRadius() {
            return radius;
        }

        /**
         * 设置query string.
         *
         * @param queryString queryString
         * @return AroundQuery
         */
        public AroundQuery setQueryString(String queryString) {
            this.queryString = queryString;
            return this;
        }
    }

    /**
     * 类别查询.
     */
    public static class CategoryQuery extends PoiCategoryQuery {

        /**
         * Hides PoiCategoryQuery.poiCategory: the constructor fills this one and getPoiCategory
         * returns it, while the inherited setPoiCategory writes the parent's field, which
         * PoiCategoryQuery.equals compares.
         */
        private final PoiCategory poiCategory;

        private int adminCode;

        private String queryString;

        private LatLng target;

        /**
         * 构造方法.
         *
         * @param poiCategory1 poiCategory
         */
        public CategoryQuery(PoiCategory poiCategory1) {
            this.poiCategory = poiCategory1;
        }

        /**
         * Compares both category fields, the parent's by identity through super.equals and this
         * one with a null-safe equals, then queryString and adminCode; target is not part of
         * equality.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CategoryQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            CategoryQuery that = (CategoryQuery) o;

            if (poiCategory == null ? that.poiCategory != null : !poiCategory.equals(that.poiCategory)) {
                return false;
            }
            if (!TextUtils.equals(queryString, that.queryString)) {
                return false;
            }
            return adminCode == that.adminCode;
        }

        public int getAdminCode() {
            return adminCode;
        }

        @Override
        public PoiCategory getPoiCategory() {
            return poiCategory;
        }

        public String getQueryString() {
            return queryString;
        }

        public LatLng getTarget() {
            return target;
        }

        /**
         * 设置城市编码.
         *
         * @param adminCode adminCode
         */
        public void setAdminCode(int adminCode) {
            // Returns void here, unlike NameQuery.setAdminCode, so it cannot be chained.
            this.adminCode = adminCode;
        }

        /**
         * 设置query string.
         *
         * @param queryString queryString
         * @return CategoryQuery
         */
        public CategoryQuery setQueryString(String queryString) {
            this.queryString = queryString;
            return this;
        }

        /**
         * 设置target.
         *
         * @param target target
         */
        public void seTtarget(LatLng target) {
            this.target = target;
        }
    }

    /**
     * 导航poi查询.
     */
    public static class RouteQuery extends PoiCategoryQuery {

        /**
         * Optional; RouteQuery's manager check ignores it.
         */
        private String queryString;

        private int radius;

        /**
         * 构造方法.
         *
         * @param radius radius
         */
        public RouteQuery(int radius) {
            this.radius = radius;
        }

        /**
         * Compares the category fields through super.equals, then queryString null-safely and the
         * radius.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RouteQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            RouteQuery that = (RouteQuery) o;

            if (!TextUtils.equals(queryString, that.queryString)) {
                return false;
            }
            return radius == that.radius;
        }

        public String getQueryString() {
            return queryString;
        }

        public int getRadius() {
            return radius;
        }

        /**
         * 设置query string.
         *
         * @param queryString queryString
         * @return RouteQuery
         */
        public RouteQuery setQueryString(String queryString) {
            this.queryString = queryString;
            return this;
        }

        /**
         * 设置radius.
         *
         * @param radius radius
         */
        public void setRadius(int radius) {
            // Unlike AroundQuery, the radius can be changed after construction; the manager checks
            // it is non-negative only when the query is submitted.
            this.radius = radius;
        }
    }

    /**
     * 路口poi查询.
     */
    public static class CrossingQuery extends NameQuery {

        /**
         * 构造方法.
         *
         * @param queryString queryString
         */
        public CrossingQuery(String queryString) {
            super(queryString);
        }

        /**
         * Same pattern as AddressQuery: only the instanceof test adds a condition, requiring the
         * other object to be a CrossingQuery.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CrossingQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            CrossingQuery that = (CrossingQuery) o;

            if (!TextUtils.equals(queryString, that.queryString)) {
                return false;
            }
            return adminCode == that.adminCode;
        }
    }

    /**
     * 电话poi查询.
     */
    public static class TelQuery extends NameQuery {

        /**
         * 构造方法.
         *
         * @param queryString queryString
         */
        public TelQuery(String queryString) {
            super(queryString);
        }

        /**
         * The instanceof test requires a TelQuery; the string and adminCode were already compared
         * by super.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TelQuery)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            TelQuery telQuery = (TelQuery) o;

            if (!TextUtils.equals(queryString, telQuery.queryString)) {
                return false;
            }
            return adminCode == telQuery.adminCode;
        }
    }

    /**
     * 最近poi查询.
     */
    public static class NearestQuery extends Query {

        /**
         * Not final, so setTarget can replace it after construction; the manager checks it is
         * non-null only when the query is submitted.
         */
        private LatLng target;

        /**
         * 构造方法.
         *
         * @param target target
         */
        public NearestQuery(LatLng target) {
            this.target = target;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NearestQuery)) {
                return false;
            }

            NearestQuery that = (NearestQuery) o;

            // Only the target is compared; requestCode is compared by no equals in this file, so
            // two queries with different request codes can still be equal.
            return target.equals(that.target);
        }

        public LatLng getTarget() {
            return target;
        }

        public void setTarget(LatLng target) {
            this.target = target;
        }
    }
}
