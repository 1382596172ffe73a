/*
 * Hands out lazily created Retrofit implementations of the app's endpoint interfaces, with one
 * cached instance per interface. On its first call, each getter finds its static field null, asks
 * RetrofitFactory for its Retrofit object and calls create with the interface class. Later calls
 * return that same proxy. The twenty fields are static, so every caller in the process shares one
 * proxy per interface. Callers then invoke endpoint methods on the proxy and subscribe to the
 * returned Observable.
 */
package com.talbelix.student.api;

import com.talbelix.student.util.RetrofitFactory;

public class ApiService {
    /**
     * Each static field caches the proxy for one interface and stays null until its getter first
     * runs. Nothing in this class ever sets one back to null, so a proxy, once built, is reused
     * for as long as the class stays loaded.
     */
    private static MainApi mainApi;
    private static HomeApi homeApi;
    private static LoginApi loginApi;
    private static PassWordApi passWordApi;
    private static AppointApi appointApi;
    private static SchoolApi schoolApi;
    private static UserFirstApi userFirstApi;
    private static UserSettingApi userSettingApi;
    private static UserSecondApi userApi;
    private static SuggestApi suggestApi;
    private static MessgaeApi messgaeApi;
    private static FindApi findApi;
    private static BanCheApi banCheApi;
    private static CommunityHomeApi communityHomeApi;
    private static ChannelApi channelApi;
    private static CommunitySearchApi communitySearchApi;
    private static PublishApi publishApi;
    private static PersonalApi personalApi;
    private static TrendDetailApi trendDetailApi;
    private static ReportApi reportApi;

    /**
     * A Retrofit proxy stays bound to the Retrofit instance that created it. The base URL, client
     * and converters in place on this first call are therefore fixed into the cached proxy, and a
     * different Retrofit returned by the factory later never reaches it.
     */
    public static MainApi getMainApi() {
        if (mainApi == null) {
            // Retrofit checks here that the class is an interface. The per-method annotations are
            // parsed on each method's first invocation unless the Retrofit was built to validate
            // eagerly, so a bad endpoint annotation may surface only when that method is called.
            mainApi = RetrofitFactory.getRetrofit().create(MainApi.class);
        }
        return mainApi;
    }

    public static HomeApi getHomeApi() {
        if (homeApi == null) {
            homeApi = RetrofitFactory.getRetrofit().create(HomeApi.class);
        }
        return homeApi;
    }

    public static LoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = RetrofitFactory.getRetrofit().create(LoginApi.class);
        }
        return loginApi;
    }

    public static PassWordApi getPassWordApi() {
        if (passWordApi == null) {
            passWordApi = RetrofitFactory.getRetrofit().create(PassWordApi.class);
        }
        return passWordApi;
    }

    public static AppointApi getAppointApi() {
        if (appointApi == null) {
            appointApi = RetrofitFactory.getRetrofit().create(AppointApi.class);
        }
        return appointApi;
    }

    /**
     * SchoolApi.getBusList posts to the same shuttleBus/getShuttleBusList path as
     * BanCheApi.getShuttleBusList, but it parses into BusBean instead of ShuttleBusBean.
     */
    public static SchoolApi getSchoolApi() {
        if (schoolApi == null) {
            schoolApi = RetrofitFactory.getRetrofit().create(SchoolApi.class);
        }
        return schoolApi;
    }

    public static UserFirstApi getUserFirstApi() {
        if (userFirstApi == null) {
            userFirstApi = RetrofitFactory.getRetrofit().create(UserFirstApi.class);
        }
        return userFirstApi;
    }

    public static UserSettingApi getUserSettingApi() {
        if (userSettingApi == null) {
            userSettingApi = RetrofitFactory.getRetrofit().create(UserSettingApi.class);
        }
        return userSettingApi;
    }

    /**
     * The getter name differs from its type: this returns a UserSecondApi, cached in the field
     * userApi, so callers find it as getUserApi.
     */
    public static UserSecondApi getUserApi() {
        if (userApi == null) {
            userApi = RetrofitFactory.getRetrofit().create(UserSecondApi.class);
        }
        return userApi;
    }

    public static SuggestApi getSuggestApi() {
        if (suggestApi == null) {
            suggestApi = RetrofitFactory.getRetrofit().create(SuggestApi.class);
        }
        return suggestApi;
    }

    public static MessgaeApi getMessgaeApi() {
        if (messgaeApi == null) {
            messgaeApi = RetrofitFactory.getRetrofit().create(MessgaeApi.class);
        }
        return messgaeApi;
    }

    public static FindApi getFindApi() {
        if (findApi == null) {
            findApi = RetrofitFactory.getRetrofit().create(FindApi.class);
        }
        return findApi;
    }

    public static BanCheApi getBanCheApi() {
        if (banCheApi == null) {
            banCheApi = RetrofitFactory.getRetrofit().create(BanCheApi.class);
        }
        return banCheApi;
    }

    public static CommunityHomeApi getCommunityHomeApi() {
        if (communityHomeApi == null) {
            communityHomeApi = RetrofitFactory.getRetrofit().create(CommunityHomeApi.class);
        }
        return communityHomeApi;
    }

    public static ChannelApi getChannelApi() {
        if (channelApi == null) {
            channelApi = RetrofitFactory.getRetrofit().create(ChannelApi.class);
        }
        return channelApi;
    }

    public static CommunitySearchApi getCommunitySearchApi() {
        if (communitySearchApi == null) {
            communitySearchApi = RetrofitFactory.getRetrofit().create(CommunitySearchApi.class);
        }
        return communitySearchApi;
    }

    public static PublishApi getPublishApi() {
        if (publishApi == null) {
            publishApi = RetrofitFactory.getRetrofit().create(PublishApi.class);
        }
        return publishApi;
    }

    public static PersonalApi getPersonalApi() {
        if (personalApi == null) {
            personalApi = RetrofitFactory.getRetrofit().create(PersonalApi.class);
        }
        return personalApi;
    }

    public static TrendDetailApi getTrendDetailApi() {
        if (trendDetailApi == null) {
            trendDetailApi = RetrofitFactory.getRetrofit().create(TrendDetailApi.class);
        }
        return trendDetailApi;
    }

    public static ReportApi getReportApi() {
        if (reportApi == null) {
            reportApi = RetrofitFactory.getRetrofit().create(ReportApi.class);
        }
        return reportApi;
    }

}
