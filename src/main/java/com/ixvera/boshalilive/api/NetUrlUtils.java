package com.ixvera.boshalilive.api;

/**
 * 请求地址
 */
public class NetUrlUtils {

    /**
     * Every URL below is concatenated from BASEURL once, when the class initializes. The fields
     * are not final, but reassigning BASEURL later does not update them; each derived field would
     * have to be reassigned too. Page URLs are H5_URL plus an article id and ".html". Each API URL
     * is "api/v1/" followed by an opaque key that picks the server endpoint. The key must be sent
     * exactly as written. Some fields share a key, for example CART_ORDER_GO_CREAT and
     * ORDER_CREAT_ORDER, and DETAIL_ORDER_GO_CREAT and ORDER_CREAT_ORDER_DETAILS. Editing one
     * field of such a pair leaves the other unchanged.
     *
     * 服务器地址：系统属性 boshalilive.baseurl 可指向另一台服务器，例如本机的测试服务器。
     */
    public static String BASEURL = System.getProperty("boshalilive.baseurl", "https://server.example/");

    /**
     * 用户协议
     */
    public static String H5_URL = BASEURL + "index.php/html/index/article_info/id/";
    /** 注册页需要 */
    public static String H5_URL_REGISTER_AGREEMENT = H5_URL + "6.html";
    /** 支付页需要 */
    public static String H5_URL_PRUCHASE_AGREE = H5_URL + "26.html";
    /** 隐私政策 */
    public static String H5_URL_PRIVATE = H5_URL + "18.html";

    /**
     * 登录
     */
    public static String USER_NAME_LOGIN = BASEURL + "api/v1/5c78dbfd977cf";
    /**
     * 更改用户信息
     */
    public static String EDIT_USER_INFO = BASEURL + "api/v1/5cb54af125f1c";
    /**
     * 图片上传接口
     */
    public static String PICTURE_UPLOAD = BASEURL + "api/v1/5cb7e8e675628";
    /**
     * 获取用户信息
     */
    public static String GET_USER_INFO = BASEURL + "api/v1/5c78c4772da97";
    /**
     * 注册
     */
    public static String REGIST_USER = BASEURL + "api/v1/5cad9f63e4f94";
    /**
     * 获取手机验证码
     */
    public static String GET_CODE = BASEURL + "api/v1/5b5bdc44796e8";
    /**
     * 支付协议
     */
    public static String PURCHASE_AGREE = BASEURL + "api/v1/5e854d38612b0";

    /**
     * 地址列表
     */
    public static String ADDRESS_LIST = BASEURL + "api/v1/5cadcdd909c17";
    /**
     * 修改默认地址
     */
    public static String CHANGE_DEFAULT_ADDRESS = BASEURL + "api/v1/5cadce9008a62";
    /**
     * 删除地址
     */
    public static String DEL_ADDRESS = BASEURL + "api/v1/5cadd0d3a0c93";
    /**
     * 添加收货地址
     */
    public static String ADD_ADDRESS = BASEURL + "api/v1/5cadb304426d8";
    /**
     * 编辑地址
     */
    public static String EDIT_ADDRESS = BASEURL + "api/v1/5cadcf462e1ad";
    /**
     * 绑定手机号
     */
    public static String Bind_Phone = BASEURL + "api/v1/5d0239bb71ac7";
    /**
     * 订单列表
     */
    public static String ORDER_LIST = BASEURL + "api/v1/5caef2e0a028d";
    /**
     * 获取收藏的商品
     */
    public static String GET_COLLECT_GOODSLIST = BASEURL + "api/v1/5d00b1a85bb66";
    /**
     * 获取收藏的店铺
     */
    public static String GET_COLLECT_SHOPLIST = BASEURL + "api/v1/5d00a7430711d";
    /**
     * 获取针对该商品的评论列表
     */
    public static String GET_COMMENT_LIST = BASEURL + "api/v1/5cff1703ed439";
    /**
     * 商品评论 为图片删除
     */
    public static String DELETE_COMMENT = BASEURL + "api/v1/5cff19e1bd37b";
    /**
     * 地址详情
     */
    public static String DETAIL_ADDRESS = BASEURL + "api/v1/5cadc769e4f16";
    /**
     * 下单
     */
    public static String ORDER_SUBMIT = BASEURL + "api/v1/5cbd28fc6f231";

    /**
     * 直播主页
     */
    public static String GET_HOME_LIVE_LIST = BASEURL + "api/v1/5cb45778a2cfc";
    /**
     * 搜索列表
     */
    public static String SEARCH_LIST = BASEURL + "api/v1/5cffb82b8ccfc";
    /**
     * 获得广告图
     */
    public static String GET_MALL_AD = BASEURL + "api/v1/5c94aa1a043e7";

    /**
     * 获取店铺类型
     */
    public static String GET_SHOP_TYPE = BASEURL + "api/v1/5cac03aac2fdd";

    /**
     * 获取全部分类
     */
    public static String GET_ANCHOR_TYPE = BASEURL + "api/v1/5d0d965ac0734";

    /**
     * 获取商城商品列表
     */
    public static String GET_MALL_COMMODITY_LIST = BASEURL + "api/v1/5d00aa9b5c270";

    /**
     * 获取商品详情
     */
    public static String GET_COMMODITY_DETAIL = BASEURL + "api/v1/5cac5e85a3af6";

    /**
     * 获取商品参数
     */
    public static String GET_COMMODITY_ATTR = BASEURL + "api/v1/5d0217caf3848";

    /**
     * 获取商品评论
     */
    public static String GET_COMMODITY_COMMENT_LIST = BASEURL + "api/v1/5d0782666e8b3";

    /**
     * 关注/取消关注/收藏/取消收藏 接口
     */
    public static String COMMODITY_COLLECT = BASEURL + "api/v1/5d00b729b71c4";

    /**
     * 添加商品到购物车/立即购买
     */
    public static String ADD_TO_CART = BASEURL + "api/v1/5cad8295a0df0";

    /**
     * 购物车列表
     */
    public static String CART_LIST = BASEURL + "api/v1/5d01ee99313f7";

    /**
     * 购物车编辑数量
     */
    public static String CART_LIST_NUMBER_CHANGE = BASEURL + "api/v1/5cad9a6a064f9";
    /**
     * 购物车删除多个
     */
    public static String CART_LIST_DELETE_GOOGDS = BASEURL + "api/v1/5cad9d47a442b";

    /** 进入直播间 */
    public static String ENTER_LIVE_ROOM = BASEURL + "api/v1/5cab010d53c97";
    /** 获得直播间products  */
    public static String GET_LIVE_ROOM_COMMODITY = BASEURL + "api/v1/5cf879f58ca1f";

    /**
     * This field has no description. Its key is opaque like the others and must match the server
     * exactly.
     */
    public static String LIVE_ROOM_TO_GOOD = BASEURL + "api/v1/5cf883eb4cdda";
    /** 直播间关注主播 */
    public static String LIVE_ROOM_TO_ATTENTION = BASEURL + "api/v1/5cac603d80bd7";
    /** 直播间获取主播信息 */
    public static String ANCHOR_SHOP_INFO = BASEURL + "api/v1/5cffa599c66b4";
    /** 系统通知 */
    public static String GET_SYSTEM_MSG = BASEURL + "api/v1/5cc56966e9287";
    /** 附近店铺搜索(推荐店铺) */
    public static String NEARBY_SEARCH_SHOP = BASEURL + "api/v1/5f8d4651c7977";
    /** 忘记密码 */
    public static String FORGET_PWD = BASEURL + "api/v1/5cfef66ed6e4d";

    /** 获取客户端ID */
    public static String GET_CLIENT_ID = BASEURL + "api/v1/5d63b11a47a03";

    /**
     *直播举报类型
     */
    public static String LIVES_REPORT_CLASSIFY = BASEURL + "api/v1/5cc2aca48e264";
    /**
     * 直播间举报
     */
    public static String LIVES_REPORT_ADD = BASEURL + "api/v1/5d7f413a4a07e";

    /**
     * This field has no description. It follows the same base-plus-opaque-key rule as the fields
     * around it.
     */
    public static String MY_CALLWE = BASEURL + "api/v1/5cbd22d73dff9";
    /**
     * 意见反馈
     */
    public static String SUGGESTIONS = BASEURL + "api/v1/5cc3f28296cf0";
    /**
     * 修改密码
     */
    public static String CHANGE_PASSWORD = BASEURL + "api/v1/5cff62a80ba4c";
    /**
     * 主播认证
     */
    public static String USER_AUTHENTICATION_ANCHOR = BASEURL + "api/v1/5cff225f483a3";

    /**
     * 订单评论
     */
    public static String DO_COMMENT = BASEURL + "api/v1/5cb3f13570cb6";

    /**
     * 订单详情
     */
    public static String DETAIL_ORDER = BASEURL + "api/v1/5d021525b8c37";

    /**
     * 退款
     */
    public static String ORDER_ORDER_REFUND = BASEURL + "api/v1/5d0b6eb484b5c";

    /**
     * 取消收藏
     */
    public static String USER_USER_GOODS_SHOP_DEL = BASEURL + "api/v1/5d00bc30b16e5";

    /**
     * 订单签收
     */
    public static String ORDER_ORDER_CONFIRM = BASEURL + "api/v1/5d022ea8f0542";

    /**
     * 删除订单
     */
    public static String ORDER_DEL_ORDER = BASEURL + "api/v1/5cb5a4db11da5";

    /**
     * 创建订单（购物车）
     */
    public static String ORDER_CREAT_ORDER = BASEURL + "api/v1/5caeb2bb97a9b";
    /**
     * 创建订单（直接购物）
     */
    public static String ORDER_CREAT_ORDER_DETAILS = BASEURL + "api/v1/5d09d61589129";
    /**
     * 微信绑定手机号
     */
    public static String LOGIN_WEIXIN_BIND_PHONE = BASEURL + "api/v1/5dfc3ead770af";
    /**
     * 微信登录
     */
    public static String LOGIN_WEIXINLOGIN = BASEURL + "api/v1/5df9e56fe24cb";
    /**
     * 查询用户当前的销售认证/主播认证状态
     */
    public static String GET_USER_STATUS = BASEURL + "api/v1/5cdcb347f14f0";
    /**
     * 商家入口-获取店铺分类
     */
    public static String SHOP_TYPE_LIST = BASEURL + "api/v1/5d07378367ff1";
    /**
     * 提交资格认证（商家）
     */
    public static String USER_BUSINESS_CERTIFICATION = BASEURL + "api/v1/5d031804a51bf";

    /**
     * 物流信息
     */
    public static String LOGISTICS = BASEURL + "api/v1/5e5343c7c6125";

    /**
     * 优惠券列表
     */
    public static String DISCOUNT_LIST = BASEURL + "api/v1/5f6f0fca34fbe";

    /**
     * 领取/使用优惠券
     */
    public static String RECEIVER_DISCOUNT = BASEURL + "api/v1/5f6ab1aeb1069";

    /**
     * 获取商品详情的优惠券
     */
    public static String GOODS_DETAIL_DISCOUNT = BASEURL + "api/v1/5f69adf1303df";

    /**
     * 获取直播分类
     */
    public static String LIVE_CLASSIFY = BASEURL + "api/v1/5f6af00c20e63";

    /**
     * 获取直播种类的礼物列表(推荐)
     */
    public static String LIVE_GIFT_LIST = BASEURL + "api/v1/5f6b092398a37";

    /**
     * 赠送礼物
     */
    public static String LIVES_SEND_GIFT = BASEURL + "api/v1/5f6b517433827";

    /**
     * 获取可买钻石的金额列表
     */
    public static String WALLET_PURCHASE_MONEY = BASEURL + "api/v1/5f6c145db7f91";

    /**
     * 获取规则
     */
    public static String WALLET_PURCHASE_RULE = BASEURL + "api/v1/5cd2b4631e656";

    /**
     * 购买钻石
     */
    public static String PURCHASE_PAY = BASEURL + "api/v1/5f6d369a7ed0c";
    /**
     * 我的优惠券列表
     */
    public static String MINE_DISCOUNT_LIST = BASEURL + "api/v1/5f6c6ee77f283";
    /**
     * 购物车创建订单
     */
    public static String CART_ORDER_GO_CREAT = BASEURL + "api/v1/5caeb2bb97a9b";
    /**
     * 详情创建订单
     */
    public static String DETAIL_ORDER_GO_CREAT = BASEURL + "api/v1/5d09d61589129";
    /**
     * 主播榜单
     */
    public static String GET_RANKING = BASEURL + "api/v1/5f6b53b3bc1d5";
    /**
     * 明细列表
     */
    public static String WALLET_LIST = BASEURL + "api/v1/5f6d6a22ed162";
    /**
     * 获取余额
     */
    public static String MINE_BALANCE = BASEURL + "api/v1/5f6d53d4d1c13";

    /**
     * 点击参与抽奖
     */
    public static String LOTTERY_DRAW = BASEURL + "api/v1/5f6d95257f34a";
    /**
     * 获取抽奖者信息
     */
    public static String GET_LOG = BASEURL + "api/v1/5f6d95777cfce";
    /**
     * 获取领取红包的人
     */
    public static String GET_ID_RED = BASEURL + "api/v1/5f6d960835f73";
    /**
     * 分享操作
     */
    public static String SHARE = BASEURL + "api/v1/5f6ee6a97860b";
    /**
     * 申请入住
     */
    public static String APPLY_PLATFORM = BASEURL + "api/v1/5fbdaca47774a";
}
