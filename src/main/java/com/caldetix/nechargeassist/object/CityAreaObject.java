/*
 * Target for deserializing a nested JSON table of administrative areas, filled by Gson through
 * reflection on fields. The root object's keys must equal the top-level field names exactly,
 * because those fields carry no @SerializedName. Of those fields, 28 hold a nested static bean and
 * six hold a List<String> directly. Each nested bean maps keys made of digits followed by a
 * division name, such as "430100长沙市", onto plainly named fields through @SerializedName, and each
 * of those fields holds a list of strings. Nothing here validates or derives data: fields start
 * null, stay null for any key absent from the input, and the get/set pairs only hand out or
 * replace the stored references.
 */
package com.caldetix.nechargeassist.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Provinces mapped to their prefecture-level divisions and the district lists of each.
 * Nested keys are the area code followed by the division name.
 */
public class CityAreaObject {

    /**
     * There is no annotation at this level, so Gson looks for a root key spelled exactly 内蒙古自治区,
     * and renaming this field changes the key it reads and writes. Renaming the accessors below
     * changes nothing for Gson. The declared type decides the shape expected under the key: a JSON
     * object whose members are matched against InnerMongoliaBean's annotations. Members that match
     * no annotation are skipped.
     */
    private InnerMongoliaBean 内蒙古自治区;
    private HubeiBean 湖北省;
    private ZhejiangBean 浙江省;
    private AnhuiBean 安徽省;
    private JiangsuBean 江苏省;
    private HebeiBean 河北省;
    private HunanBean 湖南省;
    private ShanxiBean 山西省;
    private HenanBean 河南省;
    private ShandongBean 山东省;
    private TibetBean 西藏自治区;
    private LiaoningBean 辽宁省;
    private FujianBean 福建省;
    private TaiwanBean 台湾省;
    private JilinBean 吉林省;
    private JiangxiBean 江西省;
    private HeilongjiangBean 黑龙江省;
    private GuizhouBean 贵州省;
    private ShaanxiBean 陕西省;
    /**
     * The key must carry the whole name, including its 壮族自治区 suffix. A root key spelled any other
     * way is skipped without error and this field stays null, so a typo shows up only as a null
     * province at lookup time.
     */
    private GuangxiBean 广西壮族自治区;
    private GuangdongBean 广东省;
    private NingxiaBean 宁夏回族自治区;
    private GansuBean 甘肃省;
    private YunnanBean 云南省;
    /**
     * This is one of six root entries, with 天津市, 北京市, 上海市, 澳门特别行政区 and 重庆市, typed List<String>
     * instead of a bean. Its JSON value must therefore be a plain array of strings, with no
     * code-keyed middle level. If the input holds an object here, Gson stops with a syntax error
     * rather than leaving the field null. Reaching the strings takes one call, get香港特别行政区(),
     * against two for a bean entry such as get湖南省().get_$430100长沙市().
     */
    private List<String> 香港特别行政区;
    private List<String> 天津市;
    private List<String> 北京市;
    private List<String> 上海市;
    private List<String> 澳门特别行政区;
    private SichuanBean 四川省;
    private XinjiangBean 新疆维吾尔自治区;
    /**
     * Declared among the bean fields but bound like the other List<String> entries. Gson matches
     * root keys by name, so a field's position in this list has no effect on reading.
     */
    private List<String> 重庆市;
    private HainanBean 海南省;
    private QinghaiBean 青海省;

    /**
     * Returns the field itself, not a copy, so edits made through the returned AnhuiBean change
     * this object. A null result covers three cases the caller cannot tell apart: the 安徽省 key was
     * absent, its value was JSON null, or nothing has populated this object yet.
     */
    public AnhuiBean get安徽省() {
        return 安徽省;
    }

    /**
     * Replaces the stored reference with no check, and null clears the entry. When this object is
     * later written with Gson's toJson, a null field is left out under default settings, so the
     * key disappears from the output rather than appearing as null.
     */
    public void set安徽省(AnhuiBean 安徽省) {
        this.安徽省 = 安徽省;
    }

    /**
     * Top-level accessors follow the plain get/set-plus-field-name pattern, so bean-introspection
     * tools see properties named after the Chinese keys. The nested classes use a different
     * get_$/set_$ scheme that embeds the serialized key.
     */
    public InnerMongoliaBean get内蒙古自治区() {
        return 内蒙古自治区;
    }

    /**
     * Accepts any InnerMongoliaBean, including one built by hand with its own set_$ methods. The
     * object is stored as is, so later changes made through that bean's setters stay visible
     * through get内蒙古自治区().
     */
    public void set内蒙古自治区(InnerMongoliaBean 内蒙古自治区) {
        this.内蒙古自治区 = 内蒙古自治区;
    }

    public HubeiBean get湖北省() {
        return 湖北省;
    }

    public void set湖北省(HubeiBean 湖北省) {
        this.湖北省 = 湖北省;
    }

    public ZhejiangBean get浙江省() {
        return 浙江省;
    }

    public void set浙江省(ZhejiangBean 浙江省) {
        this.浙江省 = 浙江省;
    }

    public YunnanBean get云南省() {
        return 云南省;
    }

    public void set云南省(YunnanBean 云南省) {
        this.云南省 = 云南省;
    }

    public ShaanxiBean get陕西省() {
        return 陕西省;
    }

    public void set陕西省(ShaanxiBean 陕西省) {
        this.陕西省 = 陕西省;
    }

    public GuizhouBean get贵州省() {
        return 贵州省;
    }

    public void set贵州省(GuizhouBean 贵州省) {
        this.贵州省 = 贵州省;
    }

    public GuangxiBean get广西壮族自治区() {
        return 广西壮族自治区;
    }

    public void set广西壮族自治区(GuangxiBean 广西壮族自治区) {
        this.广西壮族自治区 = 广西壮族自治区;
    }

    public HeilongjiangBean get黑龙江省() {
        return 黑龙江省;
    }

    public void set黑龙江省(HeilongjiangBean 黑龙江省) {
        this.黑龙江省 = 黑龙江省;
    }

    public GansuBean get甘肃省() {
        return 甘肃省;
    }

    public void set甘肃省(GansuBean 甘肃省) {
        this.甘肃省 = 甘肃省;
    }

    public JilinBean get吉林省() {
        return 吉林省;
    }

    public void set吉林省(JilinBean 吉林省) {
        this.吉林省 = 吉林省;
    }

    /**
     * The returned bean holds 21 lists. Reaching one, such as get四川省().get_$510100成都市(), needs the
     * outer result checked for null first, because the bean itself is null when the 四川省 key was
     * absent.
     */
    public SichuanBean get四川省() {
        return 四川省;
    }

    public void set四川省(SichuanBean 四川省) {
        this.四川省 = 四川省;
    }

    public GuangdongBean get广东省() {
        return 广东省;
    }

    public void set广东省(GuangdongBean 广东省) {
        this.广东省 = 广东省;
    }

    public JiangxiBean get江西省() {
        return 江西省;
    }

    public void set江西省(JiangxiBean 江西省) {
        this.江西省 = 江西省;
    }

    public QinghaiBean get青海省() {
        return 青海省;
    }

    public void set青海省(QinghaiBean 青海省) {
        this.青海省 = 青海省;
    }

    public LiaoningBean get辽宁省() {
        return 辽宁省;
    }

    public void set辽宁省(LiaoningBean 辽宁省) {
        this.辽宁省 = 辽宁省;
    }

    /**
     * Hands back the TaiwanBean bound from the 台湾省 key. Inside that class half of the fields are
     * declared after their accessors, which changes neither what Gson fills nor what this returns.
     */
    public TaiwanBean get台湾省() {
        return 台湾省;
    }

    public void set台湾省(TaiwanBean 台湾省) {
        this.台湾省 = 台湾省;
    }

    public ShandongBean get山东省() {
        return 山东省;
    }

    public void set山东省(ShandongBean 山东省) {
        this.山东省 = 山东省;
    }

    public TibetBean get西藏自治区() {
        return 西藏自治区;
    }

    public void set西藏自治区(TibetBean 西藏自治区) {
        this.西藏自治区 = 西藏自治区;
    }

    public FujianBean get福建省() {
        return 福建省;
    }

    public void set福建省(FujianBean 福建省) {
        this.福建省 = 福建省;
    }

    public XinjiangBean get新疆维吾尔自治区() {
        return 新疆维吾尔自治区;
    }

    public void set新疆维吾尔自治区(XinjiangBean 新疆维吾尔自治区) {
        this.新疆维吾尔自治区 = 新疆维吾尔自治区;
    }

    public ShanxiBean get山西省() {
        return 山西省;
    }

    public void set山西省(ShanxiBean 山西省) {
        this.山西省 = 山西省;
    }

    public HenanBean get河南省() {
        return 河南省;
    }

    public void set河南省(HenanBean 河南省) {
        this.河南省 = 河南省;
    }

    public HebeiBean get河北省() {
        return 河北省;
    }

    public void set河北省(HebeiBean 河北省) {
        this.河北省 = 河北省;
    }

    /**
     * Returns the HainanBean bound from 海南省. Its 儋州市 entry is typed List<?>, so not every list
     * reached through this getter can be treated as List<String> without a cast.
     */
    public HainanBean get海南省() {
        return 海南省;
    }

    public void set海南省(HainanBean 海南省) {
        this.海南省 = 海南省;
    }

    public NingxiaBean get宁夏回族自治区() {
        return 宁夏回族自治区;
    }

    public void set宁夏回族自治区(NingxiaBean 宁夏回族自治区) {
        this.宁夏回族自治区 = 宁夏回族自治区;
    }

    public JiangsuBean get江苏省() {
        return 江苏省;
    }

    public void set江苏省(JiangsuBean 江苏省) {
        this.江苏省 = 江苏省;
    }

    public HunanBean get湖南省() {
        return 湖南省;
    }

    public void set湖南省(HunanBean 湖南省) {
        this.湖南省 = 湖南省;
    }

    /**
     * Returns the list Gson built for 天津市, shared rather than copied. Adding or removing strings
     * through it alters this object, and the value is null rather than an empty list when the key
     * was absent.
     */
    public List<String> get天津市() {
        return 天津市;
    }

    public void set天津市(List<String> 天津市) {
        this.天津市 = 天津市;
    }

    public List<String> get重庆市() {
        return 重庆市;
    }

    /**
     * Accepts any List<String>, including an unmodifiable one. A caller that later tries to change
     * the list obtained from get重庆市() would then get UnsupportedOperationException from the list
     * itself.
     */
    public void set重庆市(List<String> 重庆市) {
        this.重庆市 = 重庆市;
    }

    /**
     * Bound like the other List<String> root entries, so its value is read as a flat array of
     * strings. Code that walks provinces through their beans must handle these six entries
     * separately.
     */
    public List<String> get香港特别行政区() {
        return 香港特别行政区;
    }

    public void set香港特别行政区(List<String> 香港特别行政区) {
        this.香港特别行政区 = 香港特别行政区;
    }

    public List<String> get北京市() {
        return 北京市;
    }

    public void set北京市(List<String> 北京市) {
        this.北京市 = 北京市;
    }

    public List<String> get上海市() {
        return 上海市;
    }

    public void set上海市(List<String> 上海市) {
        this.上海市 = 上海市;
    }

    public List<String> get澳门特别行政区() {
        return 澳门特别行政区;
    }

    public void set澳门特别行政区(List<String> 澳门特别行政区) {
        this.澳门特别行政区 = 澳门特别行政区;
    }


    public static class HunanBean {
        /**
         * The annotation value replaces the field name entirely, both for matching and for output.
         * Its digits, characters and their order must agree with the input key; the field name is
         * only the Java-side handle.
         */
        @SerializedName("430100长沙市")
        private List<String> 长沙市;
        @SerializedName("430200株洲市")
        private List<String> 株洲市;
        @SerializedName("430300湘潭市")
        private List<String> 湘潭市;
        @SerializedName("430400衡阳市")
        private List<String> 衡阳市;
        @SerializedName("430500邵阳市")
        private List<String> 邵阳市;
        @SerializedName("430600岳阳市")
        private List<String> 岳阳市;
        @SerializedName("430700常德市")
        private List<String> 常德市;
        @SerializedName("430800张家界市")
        private List<String> 张家界市;
        @SerializedName("430900益阳市")
        private List<String> 益阳市;
        @SerializedName("431000郴州市")
        private List<String> 郴州市;
        @SerializedName("431100永州市")
        private List<String> 永州市;
        @SerializedName("431200怀化市")
        private List<String> 怀化市;
        @SerializedName("431300娄底市")
        private List<String> 娄底市;
        /**
         * The only key in this class that starts with 433 instead of 430 or 431. Gson compares
         * whole strings, so the numeric part needs no relation to the neighbouring keys.
         */
        @SerializedName("433100湘西土家族苗族自治州")
        private List<String> 湘西土家族苗族自治州;

        /**
         * Accessor names join get_$ or set_$ with the serialized key, not with the field name.
         * Gson never calls them, so renaming an accessor cannot break binding, but every caller of
         * get_$431100永州市() must change with it.
         */
        public List<String> get_$431100永州市() {
            return 永州市;
        }

        /**
         * Stores the caller's list as is. Later changes the caller makes to that list are visible
         * through get_$431100永州市(), and passing null clears the entry.
         */
        public void set_$431100永州市(List<String> 永州市) {
            this.永州市 = 永州市;
        }

        public List<String> get_$431200怀化市() {
            return 怀化市;
        }

        public void set_$431200怀化市(List<String> 怀化市) {
            this.怀化市 = 怀化市;
        }

        public List<String> get_$430300湘潭市() {
            return 湘潭市;
        }

        public void set_$430300湘潭市(List<String> 湘潭市) {
            this.湘潭市 = 湘潭市;
        }

        public List<String> get_$430800张家界市() {
            return 张家界市;
        }

        public void set_$430800张家界市(List<String> 张家界市) {
            this.张家界市 = 张家界市;
        }

        public List<String> get_$430900益阳市() {
            return 益阳市;
        }

        public void set_$430900益阳市(List<String> 益阳市) {
            this.益阳市 = 益阳市;
        }

        public List<String> get_$430600岳阳市() {
            return 岳阳市;
        }

        public void set_$430600岳阳市(List<String> 岳阳市) {
            this.岳阳市 = 岳阳市;
        }

        /**
         * Reached as get湖南省().get_$430100长沙市(). The digits, the $ and the Chinese characters in
         * the method name are all legal in a Java identifier as long as the name does not start
         * with a digit, which the get_ prefix ensures.
         */
        public List<String> get_$430100长沙市() {
            return 长沙市;
        }

        public void set_$430100长沙市(List<String> 长沙市) {
            this.长沙市 = 长沙市;
        }

        public List<String> get_$430200株洲市() {
            return 株洲市;
        }

        public void set_$430200株洲市(List<String> 株洲市) {
            this.株洲市 = 株洲市;
        }

        public List<String> get_$430700常德市() {
            return 常德市;
        }

        public void set_$430700常德市(List<String> 常德市) {
            this.常德市 = 常德市;
        }

        public List<String> get_$431000郴州市() {
            return 郴州市;
        }

        public void set_$431000郴州市(List<String> 郴州市) {
            this.郴州市 = 郴州市;
        }

        public List<String> get_$433100湘西土家族苗族自治州() {
            return 湘西土家族苗族自治州;
        }

        public void set_$433100湘西土家族苗族自治州(List<String> 湘西土家族苗族自治州) {
            this.湘西土家族苗族自治州 = 湘西土家族苗族自治州;
        }

        public List<String> get_$430500邵阳市() {
            return 邵阳市;
        }

        public void set_$430500邵阳市(List<String> 邵阳市) {
            this.邵阳市 = 邵阳市;
        }

        public List<String> get_$430400衡阳市() {
            return 衡阳市;
        }

        public void set_$430400衡阳市(List<String> 衡阳市) {
            this.衡阳市 = 衡阳市;
        }

        public List<String> get_$431300娄底市() {
            return 娄底市;
        }

        public void set_$431300娄底市(List<String> 娄底市) {
            this.娄底市 = 娄底市;
        }
    }

    /**
     * Binds the 江苏省 object with 13 fields. In declaration order the numeric parts step by 100 from
     * 320100 to 321300, for example 320500 for 苏州市, but the accessors below are in a different
     * order. Neither order matters, since Gson and the getters both reach entries by name.
     */
    public static class JiangsuBean {
        /**
         * Matching is exact and case-sensitive, with no trimming. A key carrying a space or a
         * different digit, such as "320101南京市", leaves this field null.
         */
        @SerializedName("320100南京市")
        private List<String> 南京市;
        @SerializedName("320200无锡市")
        private List<String> 无锡市;
        @SerializedName("320300徐州市")
        private List<String> 徐州市;
        @SerializedName("320400常州市")
        private List<String> 常州市;
        @SerializedName("320500苏州市")
        private List<String> 苏州市;
        @SerializedName("320600南通市")
        private List<String> 南通市;
        @SerializedName("320700连云港市")
        private List<String> 连云港市;
        @SerializedName("320800淮安市")
        private List<String> 淮安市;
        @SerializedName("320900盐城市")
        private List<String> 盐城市;
        @SerializedName("321000扬州市")
        private List<String> 扬州市;
        @SerializedName("321100镇江市")
        private List<String> 镇江市;
        @SerializedName("321200泰州市")
        private List<String> 泰州市;
        @SerializedName("321300宿迁市")
        private List<String> 宿迁市;

        /**
         * Reads the list bound from "320400常州市". It is null when that key was absent or JSON null,
         * and an empty list when the input held [], so a caller iterating the result must check
         * for null first.
         */
        public List<String> get_$320400常州市() {
            return 常州市;
        }

        public void set_$320400常州市(List<String> 常州市) {
            this.常州市 = 常州市;
        }

        public List<String> get_$320600南通市() {
            return 南通市;
        }

        public void set_$320600南通市(List<String> 南通市) {
            this.南通市 = 南通市;
        }

        public List<String> get_$320300徐州市() {
            return 徐州市;
        }

        public void set_$320300徐州市(List<String> 徐州市) {
            this.徐州市 = 徐州市;
        }

        public List<String> get_$321300宿迁市() {
            return 宿迁市;
        }

        public void set_$321300宿迁市(List<String> 宿迁市) {
            this.宿迁市 = 宿迁市;
        }

        public List<String> get_$320500苏州市() {
            return 苏州市;
        }

        public void set_$320500苏州市(List<String> 苏州市) {
            this.苏州市 = 苏州市;
        }

        public List<String> get_$320100南京市() {
            return 南京市;
        }

        public void set_$320100南京市(List<String> 南京市) {
            this.南京市 = 南京市;
        }

        public List<String> get_$320900盐城市() {
            return 盐城市;
        }

        public void set_$320900盐城市(List<String> 盐城市) {
            this.盐城市 = 盐城市;
        }

        public List<String> get_$321000扬州市() {
            return 扬州市;
        }

        public void set_$321000扬州市(List<String> 扬州市) {
            this.扬州市 = 扬州市;
        }

        public List<String> get_$320200无锡市() {
            return 无锡市;
        }

        public void set_$320200无锡市(List<String> 无锡市) {
            this.无锡市 = 无锡市;
        }

        public List<String> get_$321100镇江市() {
            return 镇江市;
        }

        public void set_$321100镇江市(List<String> 镇江市) {
            this.镇江市 = 镇江市;
        }

        public List<String> get_$320800淮安市() {
            return 淮安市;
        }

        public void set_$320800淮安市(List<String> 淮安市) {
            this.淮安市 = 淮安市;
        }

        public List<String> get_$320700连云港市() {
            return 连云港市;
        }

        public void set_$320700连云港市(List<String> 连云港市) {
            this.连云港市 = 连云港市;
        }

        public List<String> get_$321200泰州市() {
            return 泰州市;
        }

        public void set_$321200泰州市(List<String> 泰州市) {
            this.泰州市 = 泰州市;
        }
    }

    /**
     * Binds the 宁夏回族自治区 object with five fields, keyed 640100 to 640500. A lookup needs two null
     * checks in order: get宁夏回族自治区() may return null before get_$640100银川市() is reachable, and that
     * call may itself return null.
     */
    public static class NingxiaBean {
        @SerializedName("640100银川市")
        private List<String> 银川市;
        @SerializedName("640200石嘴山市")
        private List<String> 石嘴山市;
        @SerializedName("640300吴忠市")
        private List<String> 吴忠市;
        @SerializedName("640400固原市")
        private List<String> 固原市;
        @SerializedName("640500中卫市")
        private List<String> 中卫市;

        public List<String> get_$640100银川市() {
            return 银川市;
        }

        /**
         * Replaces only this one entry; the other four lists in the bean are untouched. No check
         * ties the new list's contents to the 640100 key it will be written under.
         */
        public void set_$640100银川市(List<String> 银川市) {
            this.银川市 = 银川市;
        }

        public List<String> get_$640200石嘴山市() {
            return 石嘴山市;
        }

        public void set_$640200石嘴山市(List<String> 石嘴山市) {
            this.石嘴山市 = 石嘴山市;
        }

        public List<String> get_$640500中卫市() {
            return 中卫市;
        }

        public void set_$640500中卫市(List<String> 中卫市) {
            this.中卫市 = 中卫市;
        }

        public List<String> get_$640300吴忠市() {
            return 吴忠市;
        }

        public void set_$640300吴忠市(List<String> 吴忠市) {
            this.吴忠市 = 吴忠市;
        }

        public List<String> get_$640400固原市() {
            return 固原市;
        }

        public void set_$640400固原市(List<String> 固原市) {
            this.固原市 = 固原市;
        }
    }

    /**
     * Binds the 海南省 object with five fields. Four of them have keys beginning 460 and 五指山市 uses
     * 469001. One field, 儋州市, is typed List<?> rather than List<String>, which changes what its
     * getter and setter accept and return.
     */
    public static class HainanBean {
        @SerializedName("460100海口市")
        private List<String> 海口市;
        @SerializedName("460200三亚市")
        private List<String> 三亚市;
        @SerializedName("460300三沙市")
        private List<String> 三沙市;
        /**
         * With the wildcard type Gson has no element type to target, so each array element becomes
         * whatever its JSON token is. Under default settings a string arrives as String, a number
         * as Double and an object as a Map. A caller wanting names must convert each element, and
         * a direct String cast fails on any non-string entry.
         */
        @SerializedName("460400儋州市")
        private List<?> 儋州市;
        /**
         * Its key starts with 4690, while the other four start with 460. The full-string match
         * makes that difference irrelevant to binding.
         */
        @SerializedName("469001五指山市")
        private List<String> 五指山市;

        public List<String> get_$460100海口市() {
            return 海口市;
        }

        public void set_$460100海口市(List<String> 海口市) {
            this.海口市 = 海口市;
        }

        public List<String> get_$460300三沙市() {
            return 三沙市;
        }

        public void set_$460300三沙市(List<String> 三沙市) {
            this.三沙市 = 三沙市;
        }

        /**
         * Returns List<?>, so nothing but null can be added through this reference, and elements
         * come out as Object. The matching setter likewise accepts a list of any element type.
         */
        public List<?> get_$460400儋州市() {
            return 儋州市;
        }

        public void set_$460400儋州市(List<?> 儋州市) {
            this.儋州市 = 儋州市;
        }

        public List<String> get_$469001五指山市() {
            return 五指山市;
        }

        public void set_$469001五指山市(List<String> 五指山市) {
            this.五指山市 = 五指山市;
        }

        public List<String> get_$460200三亚市() {
            return 三亚市;
        }

        public void set_$460200三亚市(List<String> 三亚市) {
            this.三亚市 = 三亚市;
        }
    }

    /**
     * Binds the 河北省 object with 11 fields, keyed 130100 through 131100. Writing a populated
     * instance with Gson's toJson reverses the mapping: each non-null field is emitted under its
     * annotated key, so 石家庄市 comes out as "130100石家庄市", not as the bare field name.
     */
    public static class HebeiBean {
        /**
         * Each annotation here pairs a six-digit number with the same name as the field below it.
         * Keeping the two in step is only a convention, because Gson reads the annotation and
         * ignores the field name.
         */
        @SerializedName("130100石家庄市")
        private List<String> 石家庄市;
        @SerializedName("130200唐山市")
        private List<String> 唐山市;
        @SerializedName("130300秦皇岛市")
        private List<String> 秦皇岛市;
        @SerializedName("130400邯郸市")
        private List<String> 邯郸市;
        @SerializedName("130500邢台市")
        private List<String> 邢台市;
        @SerializedName("130600保定市")
        private List<String> 保定市;
        @SerializedName("130700张家口市")
        private List<String> 张家口市;
        @SerializedName("130800承德市")
        private List<String> 承德市;
        @SerializedName("130900沧州市")
        private List<String> 沧州市;
        @SerializedName("131000廊坊市")
        private List<String> 廊坊市;
        @SerializedName("131100衡水市")
        private List<String> 衡水市;

        public List<String> get_$130900沧州市() {
            return 沧州市;
        }

        public void set_$130900沧州市(List<String> 沧州市) {
            this.沧州市 = 沧州市;
        }

        public List<String> get_$130600保定市() {
            return 保定市;
        }

        public void set_$130600保定市(List<String> 保定市) {
            this.保定市 = 保定市;
        }

        public List<String> get_$130300秦皇岛市() {
            return 秦皇岛市;
        }

        public void set_$130300秦皇岛市(List<String> 秦皇岛市) {
            this.秦皇岛市 = 秦皇岛市;
        }

        public List<String> get_$130700张家口市() {
            return 张家口市;
        }

        public void set_$130700张家口市(List<String> 张家口市) {
            this.张家口市 = 张家口市;
        }

        public List<String> get_$130500邢台市() {
            return 邢台市;
        }

        public void set_$130500邢台市(List<String> 邢台市) {
            this.邢台市 = 邢台市;
        }

        public List<String> get_$131000廊坊市() {
            return 廊坊市;
        }

        public void set_$131000廊坊市(List<String> 廊坊市) {
            this.廊坊市 = 廊坊市;
        }

        public List<String> get_$131100衡水市() {
            return 衡水市;
        }

        public void set_$131100衡水市(List<String> 衡水市) {
            this.衡水市 = 衡水市;
        }

        public List<String> get_$130800承德市() {
            return 承德市;
        }

        public void set_$130800承德市(List<String> 承德市) {
            this.承德市 = 承德市;
        }

        public List<String> get_$130400邯郸市() {
            return 邯郸市;
        }

        public void set_$130400邯郸市(List<String> 邯郸市) {
            this.邯郸市 = 邯郸市;
        }

        /**
         * Returns the 石家庄市 list directly. Since the setter stores references without copying, a
         * list passed to set_$130100石家庄市 is the same object this getter hands back.
         */
        public List<String> get_$130100石家庄市() {
            return 石家庄市;
        }

        public void set_$130100石家庄市(List<String> 石家庄市) {
            this.石家庄市 = 石家庄市;
        }

        public List<String> get_$130200唐山市() {
            return 唐山市;
        }

        public void set_$130200唐山市(List<String> 唐山市) {
            this.唐山市 = 唐山市;
        }
    }

    /**
     * Binds the 河南省 object with 18 fields. The first 17 keys run from 410100 to 411700. The last,
     * 419001济源市, differs in its prefix and also in its type, being List<?> like 儋州市 in HainanBean.
     */
    public static class HenanBean {
        @SerializedName("410100郑州市")
        private List<String> 郑州市;
        @SerializedName("410200开封市")
        private List<String> 开封市;
        @SerializedName("410300洛阳市")
        private List<String> 洛阳市;
        @SerializedName("410400平顶山市")
        private List<String> 平顶山市;
        @SerializedName("410500安阳市")
        private List<String> 安阳市;
        @SerializedName("410600鹤壁市")
        private List<String> 鹤壁市;
        @SerializedName("410700新乡市")
        private List<String> 新乡市;
        @SerializedName("410800焦作市")
        private List<String> 焦作市;
        @SerializedName("410900濮阳市")
        private List<String> 濮阳市;
        @SerializedName("411000许昌市")
        private List<String> 许昌市;
        @SerializedName("411100漯河市")
        private List<String> 漯河市;
        @SerializedName("411200三门峡市")
        private List<String> 三门峡市;
        @SerializedName("411300南阳市")
        private List<String> 南阳市;
        @SerializedName("411400商丘市")
        private List<String> 商丘市;
        @SerializedName("411500信阳市")
        private List<String> 信阳市;
        @SerializedName("411600周口市")
        private List<String> 周口市;
        @SerializedName("411700驻马店市")
        private List<String> 驻马店市;
        /**
         * Elements of this list are not typed as String, so what Gson stores depends on the JSON
         * tokens. Under default settings ["a", 1] gives a String followed by the Double 1.0, so
         * code that formats names must convert each element.
         */
        @SerializedName("419001济源市")
        private List<?> 济源市;

        public List<String> get_$411000许昌市() {
            return 许昌市;
        }

        public void set_$411000许昌市(List<String> 许昌市) {
            this.许昌市 = 许昌市;
        }

        public List<String> get_$410700新乡市() {
            return 新乡市;
        }

        public void set_$410700新乡市(List<String> 新乡市) {
            this.新乡市 = 新乡市;
        }

        public List<String> get_$411100漯河市() {
            return 漯河市;
        }

        public void set_$411100漯河市(List<String> 漯河市) {
            this.漯河市 = 漯河市;
        }

        public List<String> get_$411200三门峡市() {
            return 三门峡市;
        }

        public void set_$411200三门峡市(List<String> 三门峡市) {
            this.三门峡市 = 三门峡市;
        }

        public List<String> get_$411400商丘市() {
            return 商丘市;
        }

        public void set_$411400商丘市(List<String> 商丘市) {
            this.商丘市 = 商丘市;
        }

        public List<String> get_$410200开封市() {
            return 开封市;
        }

        public void set_$410200开封市(List<String> 开封市) {
            this.开封市 = 开封市;
        }

        public List<String> get_$411500信阳市() {
            return 信阳市;
        }

        public void set_$411500信阳市(List<String> 信阳市) {
            this.信阳市 = 信阳市;
        }

        public List<String> get_$411700驻马店市() {
            return 驻马店市;
        }

        public void set_$411700驻马店市(List<String> 驻马店市) {
            this.驻马店市 = 驻马店市;
        }

        /**
         * Returns List<?> to match the field. Assigning the result to a List<String> needs an
         * unchecked cast, which succeeds at the call but throws ClassCastException later, when a
         * non-string element is read as a String.
         */
        public List<?> get_$419001济源市() {
            return 济源市;
        }

        public void set_$419001济源市(List<?> 济源市) {
            this.济源市 = 济源市;
        }

        public List<String> get_$410100郑州市() {
            return 郑州市;
        }

        public void set_$410100郑州市(List<String> 郑州市) {
            this.郑州市 = 郑州市;
        }

        public List<String> get_$411300南阳市() {
            return 南阳市;
        }

        public void set_$411300南阳市(List<String> 南阳市) {
            this.南阳市 = 南阳市;
        }

        public List<String> get_$411600周口市() {
            return 周口市;
        }

        public void set_$411600周口市(List<String> 周口市) {
            this.周口市 = 周口市;
        }

        public List<String> get_$410500安阳市() {
            return 安阳市;
        }

        public void set_$410500安阳市(List<String> 安阳市) {
            this.安阳市 = 安阳市;
        }

        public List<String> get_$410800焦作市() {
            return 焦作市;
        }

        public void set_$410800焦作市(List<String> 焦作市) {
            this.焦作市 = 焦作市;
        }

        public List<String> get_$410600鹤壁市() {
            return 鹤壁市;
        }

        public void set_$410600鹤壁市(List<String> 鹤壁市) {
            this.鹤壁市 = 鹤壁市;
        }

        public List<String> get_$410400平顶山市() {
            return 平顶山市;
        }

        public void set_$410400平顶山市(List<String> 平顶山市) {
            this.平顶山市 = 平顶山市;
        }

        public List<String> get_$410900濮阳市() {
            return 濮阳市;
        }

        public void set_$410900濮阳市(List<String> 濮阳市) {
            this.濮阳市 = 濮阳市;
        }

        public List<String> get_$410300洛阳市() {
            return 洛阳市;
        }

        public void set_$410300洛阳市(List<String> 洛阳市) {
            this.洛阳市 = 洛阳市;
        }
    }

    /**
     * Binds the 山西省 object, 11 fields keyed 140100 to 141100. ShaanxiBean, spelled with a double
     * a, belongs to the 陕西省 field instead. If the two types were swapped on the root fields, Gson
     * would find no matching keys in either object and leave every field of both beans null.
     */
    public static class ShanxiBean {
        @SerializedName("140100太原市")
        private List<String> 太原市;
        @SerializedName("140200大同市")
        private List<String> 大同市;
        @SerializedName("140300阳泉市")
        private List<String> 阳泉市;
        @SerializedName("140400长治市")
        private List<String> 长治市;
        @SerializedName("140500晋城市")
        private List<String> 晋城市;
        @SerializedName("140600朔州市")
        private List<String> 朔州市;
        @SerializedName("140700晋中市")
        private List<String> 晋中市;
        @SerializedName("140800运城市")
        private List<String> 运城市;
        @SerializedName("140900忻州市")
        private List<String> 忻州市;
        @SerializedName("141000临汾市")
        private List<String> 临汾市;
        @SerializedName("141100吕梁市")
        private List<String> 吕梁市;

        public List<String> get_$140600朔州市() {
            return 朔州市;
        }

        public void set_$140600朔州市(List<String> 朔州市) {
            this.朔州市 = 朔州市;
        }

        public List<String> get_$140400长治市() {
            return 长治市;
        }

        public void set_$140400长治市(List<String> 长治市) {
            this.长治市 = 长治市;
        }

        public List<String> get_$140300阳泉市() {
            return 阳泉市;
        }

        public void set_$140300阳泉市(List<String> 阳泉市) {
            this.阳泉市 = 阳泉市;
        }

        public List<String> get_$140200大同市() {
            return 大同市;
        }

        public void set_$140200大同市(List<String> 大同市) {
            this.大同市 = 大同市;
        }

        public List<String> get_$140100太原市() {
            return 太原市;
        }

        public void set_$140100太原市(List<String> 太原市) {
            this.太原市 = 太原市;
        }

        public List<String> get_$140700晋中市() {
            return 晋中市;
        }

        public void set_$140700晋中市(List<String> 晋中市) {
            this.晋中市 = 晋中市;
        }

        public List<String> get_$140900忻州市() {
            return 忻州市;
        }

        public void set_$140900忻州市(List<String> 忻州市) {
            this.忻州市 = 忻州市;
        }

        public List<String> get_$141000临汾市() {
            return 临汾市;
        }

        public void set_$141000临汾市(List<String> 临汾市) {
            this.临汾市 = 临汾市;
        }

        public List<String> get_$141100吕梁市() {
            return 吕梁市;
        }

        public void set_$141100吕梁市(List<String> 吕梁市) {
            this.吕梁市 = 吕梁市;
        }

        public List<String> get_$140500晋城市() {
            return 晋城市;
        }

        public void set_$140500晋城市(List<String> 晋城市) {
            this.晋城市 = 晋城市;
        }

        public List<String> get_$140800运城市() {
            return 运城市;
        }

        public void set_$140800运城市(List<String> 运城市) {
            this.运城市 = 运城市;
        }
    }

    /**
     * Binds the 新疆维吾尔自治区 object with 15 fields whose names end in 市, 地区 or 自治州. The suffix is part
     * of the matched string, so 和田地区 binds only the member "653200和田地区". The key for 石河子市 starts
     * with 659, while the rest start with 650, 652, 653 or 654.
     */
    public static class XinjiangBean {
        @SerializedName("650100乌鲁木齐市")
        private List<String> 乌鲁木齐市;
        @SerializedName("650200克拉玛依市")
        private List<String> 克拉玛依市;
        @SerializedName("650400吐鲁番市")
        private List<String> 吐鲁番市;
        @SerializedName("650500哈密市")
        private List<String> 哈密市;
        @SerializedName("652300昌吉回族自治州")
        private List<String> 昌吉回族自治州;
        @SerializedName("652700博尔塔拉蒙古自治州")
        private List<String> 博尔塔拉蒙古自治州;
        @SerializedName("652800巴音郭楞蒙古自治州")
        private List<String> 巴音郭楞蒙古自治州;
        @SerializedName("652900阿克苏地区")
        private List<String> 阿克苏地区;
        @SerializedName("653000克孜勒苏柯尔克孜自治州")
        private List<String> 克孜勒苏柯尔克孜自治州;
        @SerializedName("653100喀什地区")
        private List<String> 喀什地区;
        @SerializedName("653200和田地区")
        private List<String> 和田地区;
        @SerializedName("654000伊犁哈萨克自治州")
        private List<String> 伊犁哈萨克自治州;
        @SerializedName("654200塔城地区")
        private List<String> 塔城地区;
        @SerializedName("654300阿勒泰地区")
        private List<String> 阿勒泰地区;
        @SerializedName("659001石河子市")
        private List<String> 石河子市;

        public List<String> get_$654200塔城地区() {
            return 塔城地区;
        }

        public void set_$654200塔城地区(List<String> 塔城地区) {
            this.塔城地区 = 塔城地区;
        }

        public List<String> get_$652800巴音郭楞蒙古自治州() {
            return 巴音郭楞蒙古自治州;
        }

        public void set_$652800巴音郭楞蒙古自治州(List<String> 巴音郭楞蒙古自治州) {
            this.巴音郭楞蒙古自治州 = 巴音郭楞蒙古自治州;
        }

        public List<String> get_$650100乌鲁木齐市() {
            return 乌鲁木齐市;
        }

        public void set_$650100乌鲁木齐市(List<String> 乌鲁木齐市) {
            this.乌鲁木齐市 = 乌鲁木齐市;
        }

        public List<String> get_$652700博尔塔拉蒙古自治州() {
            return 博尔塔拉蒙古自治州;
        }

        public void set_$652700博尔塔拉蒙古自治州(List<String> 博尔塔拉蒙古自治州) {
            this.博尔塔拉蒙古自治州 = 博尔塔拉蒙古自治州;
        }

        public List<String> get_$653000克孜勒苏柯尔克孜自治州() {
            return 克孜勒苏柯尔克孜自治州;
        }

        public void set_$653000克孜勒苏柯尔克孜自治州(List<String> 克孜勒苏柯尔克孜自治州) {
            this.克孜勒苏柯尔克孜自治州 = 克孜勒苏柯尔克孜自治州;
        }

        public List<String> get_$652900阿克苏地区() {
            return 阿克苏地区;
        }

        public void set_$652900阿克苏地区(List<String> 阿克苏地区) {
            this.阿克苏地区 = 阿克苏地区;
        }

        public List<String> get_$653100喀什地区() {
            return 喀什地区;
        }

        public void set_$653100喀什地区(List<String> 喀什地区) {
            this.喀什地区 = 喀什地区;
        }

        public List<String> get_$653200和田地区() {
            return 和田地区;
        }

        public void set_$653200和田地区(List<String> 和田地区) {
            this.和田地区 = 和田地区;
        }

        public List<String> get_$654300阿勒泰地区() {
            return 阿勒泰地区;
        }

        public void set_$654300阿勒泰地区(List<String> 阿勒泰地区) {
            this.阿勒泰地区 = 阿勒泰地区;
        }

        public List<String> get_$652300昌吉回族自治州() {
            return 昌吉回族自治州;
        }

        public void set_$652300昌吉回族自治州(List<String> 昌吉回族自治州) {
            this.昌吉回族自治州 = 昌吉回族自治州;
        }

        public List<String> get_$659001石河子市() {
            return 石河子市;
        }

        public void set_$659001石河子市(List<String> 石河子市) {
            this.石河子市 = 石河子市;
        }

        public List<String> get_$650500哈密市() {
            return 哈密市;
        }

        public void set_$650500哈密市(List<String> 哈密市) {
            this.哈密市 = 哈密市;
        }

        public List<String> get_$650400吐鲁番市() {
            return 吐鲁番市;
        }

        public void set_$650400吐鲁番市(List<String> 吐鲁番市) {
            this.吐鲁番市 = 吐鲁番市;
        }

        public List<String> get_$650200克拉玛依市() {
            return 克拉玛依市;
        }

        public void set_$650200克拉玛依市(List<String> 克拉玛依市) {
            this.克拉玛依市 = 克拉玛依市;
        }

        public List<String> get_$654000伊犁哈萨克自治州() {
            return 伊犁哈萨克自治州;
        }

        public void set_$654000伊犁哈萨克自治州(List<String> 伊犁哈萨克自治州) {
            this.伊犁哈萨克自治州 = 伊犁哈萨克自治州;
        }
    }

    /**
     * Binds the 福建省 object with nine fields, keyed 350100 to 350900. The divisions are separate
     * fields rather than map entries. Gathering every district list therefore means calling the
     * nine getters one by one, and adding a division means adding an annotated field plus its
     * accessors.
     */
    public static class FujianBean {
        /**
         * All nine fields are List<String>. A JSON object or array appearing as an element of one
         * of these arrays makes Gson throw, which aborts the whole fromJson call rather than just
         * this entry.
         */
        @SerializedName("350100福州市")
        private List<String> 福州市;
        @SerializedName("350200厦门市")
        private List<String> 厦门市;
        @SerializedName("350300莆田市")
        private List<String> 莆田市;
        @SerializedName("350400三明市")
        private List<String> 三明市;
        @SerializedName("350500泉州市")
        private List<String> 泉州市;
        @SerializedName("350600漳州市")
        private List<String> 漳州市;
        @SerializedName("350700南平市")
        private List<String> 南平市;
        @SerializedName("350800龙岩市")
        private List<String> 龙岩市;
        @SerializedName("350900宁德市")
        private List<String> 宁德市;

        public List<String> get_$350500泉州市() {
            return 泉州市;
        }

        public void set_$350500泉州市(List<String> 泉州市) {
            this.泉州市 = 泉州市;
        }

        public List<String> get_$350800龙岩市() {
            return 龙岩市;
        }

        public void set_$350800龙岩市(List<String> 龙岩市) {
            this.龙岩市 = 龙岩市;
        }

        public List<String> get_$350700南平市() {
            return 南平市;
        }

        public void set_$350700南平市(List<String> 南平市) {
            this.南平市 = 南平市;
        }

        public List<String> get_$350600漳州市() {
            return 漳州市;
        }

        public void set_$350600漳州市(List<String> 漳州市) {
            this.漳州市 = 漳州市;
        }

        public List<String> get_$350200厦门市() {
            return 厦门市;
        }

        public void set_$350200厦门市(List<String> 厦门市) {
            this.厦门市 = 厦门市;
        }

        public List<String> get_$350400三明市() {
            return 三明市;
        }

        public void set_$350400三明市(List<String> 三明市) {
            this.三明市 = 三明市;
        }

        public List<String> get_$350900宁德市() {
            return 宁德市;
        }

        public void set_$350900宁德市(List<String> 宁德市) {
            this.宁德市 = 宁德市;
        }

        public List<String> get_$350300莆田市() {
            return 莆田市;
        }

        public void set_$350300莆田市(List<String> 莆田市) {
            this.莆田市 = 莆田市;
        }

        public List<String> get_$350100福州市() {
            return 福州市;
        }

        public void set_$350100福州市(List<String> 福州市) {
            this.福州市 = 福州市;
        }
    }

    /**
     * Binds the 西藏自治区 object with seven fields. Five keys, from 540100 to 540500, end in 市, and
     * two, 542400那曲地区 and 542500阿里地区, end in 地区. Input that names either of those two with another
     * suffix matches nothing here, and the corresponding field stays null.
     */
    public static class TibetBean {
        @SerializedName("540100拉萨市")
        private List<String> 拉萨市;
        @SerializedName("540200日喀则市")
        private List<String> 日喀则市;
        @SerializedName("540300昌都市")
        private List<String> 昌都市;
        @SerializedName("540400林芝市")
        private List<String> 林芝市;
        @SerializedName("540500山南市")
        private List<String> 山南市;
        @SerializedName("542400那曲地区")
        private List<String> 那曲地区;
        @SerializedName("542500阿里地区")
        private List<String> 阿里地区;

        public List<String> get_$542400那曲地区() {
            return 那曲地区;
        }

        public void set_$542400那曲地区(List<String> 那曲地区) {
            this.那曲地区 = 那曲地区;
        }

        public List<String> get_$542500阿里地区() {
            return 阿里地区;
        }

        public void set_$542500阿里地区(List<String> 阿里地区) {
            this.阿里地区 = 阿里地区;
        }

        public List<String> get_$540300昌都市() {
            return 昌都市;
        }

        public void set_$540300昌都市(List<String> 昌都市) {
            this.昌都市 = 昌都市;
        }

        public List<String> get_$540200日喀则市() {
            return 日喀则市;
        }

        public void set_$540200日喀则市(List<String> 日喀则市) {
            this.日喀则市 = 日喀则市;
        }

        public List<String> get_$540500山南市() {
            return 山南市;
        }

        public void set_$540500山南市(List<String> 山南市) {
            this.山南市 = 山南市;
        }

        public List<String> get_$540100拉萨市() {
            return 拉萨市;
        }

        public void set_$540100拉萨市(List<String> 拉萨市) {
            this.拉萨市 = 拉萨市;
        }

        public List<String> get_$540400林芝市() {
            return 林芝市;
        }

        public void set_$540400林芝市(List<String> 林芝市) {
            this.林芝市 = 林芝市;
        }
    }

    /**
     * Binds the 山东省 object with 17 fields, keyed 370100 to 371700 in steps of 100. Input members
     * whose keys match none of these annotations are skipped by Gson's reflective binding. A
     * renamed or misspelled key therefore surfaces only as a null field, never as an exception.
     */
    public static class ShandongBean {
        @SerializedName("370100济南市")
        private List<String> 济南市;
        @SerializedName("370200青岛市")
        private List<String> 青岛市;
        @SerializedName("370300淄博市")
        private List<String> 淄博市;
        @SerializedName("370400枣庄市")
        private List<String> 枣庄市;
        @SerializedName("370500东营市")
        private List<String> 东营市;
        @SerializedName("370600烟台市")
        private List<String> 烟台市;
        @SerializedName("370700潍坊市")
        private List<String> 潍坊市;
        @SerializedName("370800济宁市")
        private List<String> 济宁市;
        @SerializedName("370900泰安市")
        private List<String> 泰安市;
        @SerializedName("371000威海市")
        private List<String> 威海市;
        @SerializedName("371100日照市")
        private List<String> 日照市;
        @SerializedName("371200莱芜市")
        private List<String> 莱芜市;
        @SerializedName("371300临沂市")
        private List<String> 临沂市;
        @SerializedName("371400德州市")
        private List<String> 德州市;
        @SerializedName("371500聊城市")
        private List<String> 聊城市;
        @SerializedName("371600滨州市")
        private List<String> 滨州市;
        @SerializedName("371700菏泽市")
        private List<String> 菏泽市;

        public List<String> get_$370400枣庄市() {
            return 枣庄市;
        }

        public void set_$370400枣庄市(List<String> 枣庄市) {
            this.枣庄市 = 枣庄市;
        }

        public List<String> get_$370700潍坊市() {
            return 潍坊市;
        }

        public void set_$370700潍坊市(List<String> 潍坊市) {
            this.潍坊市 = 潍坊市;
        }

        public List<String> get_$370600烟台市() {
            return 烟台市;
        }

        public void set_$370600烟台市(List<String> 烟台市) {
            this.烟台市 = 烟台市;
        }

        public List<String> get_$370300淄博市() {
            return 淄博市;
        }

        public void set_$370300淄博市(List<String> 淄博市) {
            this.淄博市 = 淄博市;
        }

        public List<String> get_$371000威海市() {
            return 威海市;
        }

        public void set_$371000威海市(List<String> 威海市) {
            this.威海市 = 威海市;
        }

        public List<String> get_$371200莱芜市() {
            return 莱芜市;
        }

        public void set_$371200莱芜市(List<String> 莱芜市) {
            this.莱芜市 = 莱芜市;
        }

        public List<String> get_$371300临沂市() {
            return 临沂市;
        }

        public void set_$371300临沂市(List<String> 临沂市) {
            this.临沂市 = 临沂市;
        }

        public List<String> get_$370800济宁市() {
            return 济宁市;
        }

        public void set_$370800济宁市(List<String> 济宁市) {
            this.济宁市 = 济宁市;
        }

        public List<String> get_$370900泰安市() {
            return 泰安市;
        }

        public void set_$370900泰安市(List<String> 泰安市) {
            this.泰安市 = 泰安市;
        }

        public List<String> get_$370200青岛市() {
            return 青岛市;
        }

        public void set_$370200青岛市(List<String> 青岛市) {
            this.青岛市 = 青岛市;
        }

        public List<String> get_$371100日照市() {
            return 日照市;
        }

        public void set_$371100日照市(List<String> 日照市) {
            this.日照市 = 日照市;
        }

        public List<String> get_$371600滨州市() {
            return 滨州市;
        }

        public void set_$371600滨州市(List<String> 滨州市) {
            this.滨州市 = 滨州市;
        }

        public List<String> get_$371700菏泽市() {
            return 菏泽市;
        }

        public void set_$371700菏泽市(List<String> 菏泽市) {
            this.菏泽市 = 菏泽市;
        }

        public List<String> get_$370500东营市() {
            return 东营市;
        }

        public void set_$370500东营市(List<String> 东营市) {
            this.东营市 = 东营市;
        }

        public List<String> get_$371400德州市() {
            return 德州市;
        }

        public void set_$371400德州市(List<String> 德州市) {
            this.德州市 = 德州市;
        }

        public List<String> get_$370100济南市() {
            return 济南市;
        }

        public void set_$370100济南市(List<String> 济南市) {
            this.济南市 = 济南市;
        }

        public List<String> get_$371500聊城市() {
            return 聊城市;
        }

        public void set_$371500聊城市(List<String> 聊城市) {
            this.聊城市 = 聊城市;
        }
    }

    /**
     * Binds the 台湾省 object with ten fields. Five are declared at the top and five after all the
     * accessors. Java lets instance methods use fields declared later in the class, and Gson
     * gathers every declared field regardless of position, so both groups bind the same way.
     */
    public static class TaiwanBean {
        @SerializedName("710100台北市")
        private List<String> 台北市;
        @SerializedName("710200新北市")
        private List<String> 新北市;
        @SerializedName("710300桃园市")
        private List<String> 桃园市;
        @SerializedName("710400台中市")
        private List<String> 台中市;
        @SerializedName("710500台南市")
        private List<String> 台南市;

        public List<String> get_$710500台南市() {
            return 台南市;
        }

        public void set_$710500台南市(List<String> 台南市) {
            this.台南市 = 台南市;
        }

        /**
         * Reads 高雄市, whose field and annotation sit at the bottom of the class. It resolves to an
         * ordinary instance field, keyed "710600高雄市".
         */
        public List<String> get_$710600高雄市() {
            return 高雄市;
        }

        public void set_$710600高雄市(List<String> 高雄市) {
            this.高雄市 = 高雄市;
        }

        public List<String> get_$710400台中市() {
            return 台中市;
        }

        public void set_$710400台中市(List<String> 台中市) {
            this.台中市 = 台中市;
        }

        public List<String> get_$719001宜兰县() {
            return 宜兰县;
        }

        public void set_$719001宜兰县(List<String> 宜兰县) {
            this.宜兰县 = 宜兰县;
        }

        public List<String> get_$710100台北市() {
            return 台北市;
        }

        public void set_$710100台北市(List<String> 台北市) {
            this.台北市 = 台北市;
        }

        public List<String> get_$710900嘉义市() {
            return 嘉义市;
        }

        public void set_$710900嘉义市(List<String> 嘉义市) {
            this.嘉义市 = 嘉义市;
        }

        public List<String> get_$710700基隆市() {
            return 基隆市;
        }

        public void set_$710700基隆市(List<String> 基隆市) {
            this.基隆市 = 基隆市;
        }

        public List<String> get_$710300桃园市() {
            return 桃园市;
        }

        public void set_$710300桃园市(List<String> 桃园市) {
            this.桃园市 = 桃园市;
        }

        public List<String> get_$710200新北市() {
            return 新北市;
        }

        public void set_$710200新北市(List<String> 新北市) {
            this.新北市 = 新北市;
        }

        public List<String> get_$710800新竹市() {
            return 新竹市;
        }

        public void set_$710800新竹市(List<String> 新竹市) {
            this.新竹市 = 新竹市;
        }

        /**
         * These five annotations work exactly like the ones at the top of the class. Among them,
         * 719001宜兰县 is the only key here that starts with 719 and ends in 县; the other nine end in
         * 市.
         */
        @SerializedName("710600高雄市")
        private List<String> 高雄市;
        @SerializedName("710700基隆市")
        private List<String> 基隆市;
        @SerializedName("710800新竹市")
        private List<String> 新竹市;
        @SerializedName("710900嘉义市")
        private List<String> 嘉义市;
        @SerializedName("719001宜兰县")
        private List<String> 宜兰县;
    }

    /**
     * Binds the 辽宁省 object with 14 fields, keyed 210100 to 211400. Its 朝阳市 field is matched only
     * through "211300朝阳市" inside the 辽宁省 object, so that name appearing elsewhere in the input
     * cannot reach it.
     */
    public static class LiaoningBean {
        @SerializedName("210100沈阳市")
        private List<String> 沈阳市;
        @SerializedName("210200大连市")
        private List<String> 大连市;
        @SerializedName("210300鞍山市")
        private List<String> 鞍山市;
        @SerializedName("210400抚顺市")
        private List<String> 抚顺市;
        @SerializedName("210500本溪市")
        private List<String> 本溪市;
        @SerializedName("210600丹东市")
        private List<String> 丹东市;
        @SerializedName("210700锦州市")
        private List<String> 锦州市;
        @SerializedName("210800营口市")
        private List<String> 营口市;
        @SerializedName("210900阜新市")
        private List<String> 阜新市;
        @SerializedName("211000辽阳市")
        private List<String> 辽阳市;
        @SerializedName("211100盘锦市")
        private List<String> 盘锦市;
        @SerializedName("211200铁岭市")
        private List<String> 铁岭市;
        @SerializedName("211300朝阳市")
        private List<String> 朝阳市;
        @SerializedName("211400葫芦岛市")
        private List<String> 葫芦岛市;

        public List<String> get_$211100盘锦市() {
            return 盘锦市;
        }

        public void set_$211100盘锦市(List<String> 盘锦市) {
            this.盘锦市 = 盘锦市;
        }

        public List<String> get_$210800营口市() {
            return 营口市;
        }

        public void set_$210800营口市(List<String> 营口市) {
            this.营口市 = 营口市;
        }

        public List<String> get_$210400抚顺市() {
            return 抚顺市;
        }

        public void set_$210400抚顺市(List<String> 抚顺市) {
            this.抚顺市 = 抚顺市;
        }

        public List<String> get_$211400葫芦岛市() {
            return 葫芦岛市;
        }

        public void set_$211400葫芦岛市(List<String> 葫芦岛市) {
            this.葫芦岛市 = 葫芦岛市;
        }

        public List<String> get_$211000辽阳市() {
            return 辽阳市;
        }

        public void set_$211000辽阳市(List<String> 辽阳市) {
            this.辽阳市 = 辽阳市;
        }

        public List<String> get_$210200大连市() {
            return 大连市;
        }

        public void set_$210200大连市(List<String> 大连市) {
            this.大连市 = 大连市;
        }

        public List<String> get_$211200铁岭市() {
            return 铁岭市;
        }

        public void set_$211200铁岭市(List<String> 铁岭市) {
            this.铁岭市 = 铁岭市;
        }

        public List<String> get_$210500本溪市() {
            return 本溪市;
        }

        public void set_$210500本溪市(List<String> 本溪市) {
            this.本溪市 = 本溪市;
        }

        public List<String> get_$210100沈阳市() {
            return 沈阳市;
        }

        public void set_$210100沈阳市(List<String> 沈阳市) {
            this.沈阳市 = 沈阳市;
        }

        public List<String> get_$210700锦州市() {
            return 锦州市;
        }

        public void set_$210700锦州市(List<String> 锦州市) {
            this.锦州市 = 锦州市;
        }

        public List<String> get_$211300朝阳市() {
            return 朝阳市;
        }

        public void set_$211300朝阳市(List<String> 朝阳市) {
            this.朝阳市 = 朝阳市;
        }

        public List<String> get_$210900阜新市() {
            return 阜新市;
        }

        public void set_$210900阜新市(List<String> 阜新市) {
            this.阜新市 = 阜新市;
        }

        public List<String> get_$210300鞍山市() {
            return 鞍山市;
        }

        public void set_$210300鞍山市(List<String> 鞍山市) {
            this.鞍山市 = 鞍山市;
        }

        public List<String> get_$210600丹东市() {
            return 丹东市;
        }

        public void set_$210600丹东市(List<String> 丹东市) {
            this.丹东市 = 丹东市;
        }
    }

    /**
     * Binds the 青海省 object with eight fields, six of whose names end in 自治州 and are keyed 632200
     * to 632800. The field 海南藏族自治州 has no link to HainanBean or to the root 海南省 field: Gson
     * reaches it only through "632500海南藏族自治州" inside the 青海省 object.
     */
    public static class QinghaiBean {
        @SerializedName("630100西宁市")
        private List<String> 西宁市;
        @SerializedName("630200海东市")
        private List<String> 海东市;
        @SerializedName("632200海北藏族自治州")
        private List<String> 海北藏族自治州;
        @SerializedName("632300黄南藏族自治州")
        private List<String> 黄南藏族自治州;
        @SerializedName("632500海南藏族自治州")
        private List<String> 海南藏族自治州;
        @SerializedName("632600果洛藏族自治州")
        private List<String> 果洛藏族自治州;
        @SerializedName("632700玉树藏族自治州")
        private List<String> 玉树藏族自治州;
        @SerializedName("632800海西蒙古族藏族自治州")
        private List<String> 海西蒙古族藏族自治州;

        public List<String> get_$632500海南藏族自治州() {
            return 海南藏族自治州;
        }

        public void set_$632500海南藏族自治州(List<String> 海南藏族自治州) {
            this.海南藏族自治州 = 海南藏族自治州;
        }

        public List<String> get_$632300黄南藏族自治州() {
            return 黄南藏族自治州;
        }

        public void set_$632300黄南藏族自治州(List<String> 黄南藏族自治州) {
            this.黄南藏族自治州 = 黄南藏族自治州;
        }

        public List<String> get_$630100西宁市() {
            return 西宁市;
        }

        public void set_$630100西宁市(List<String> 西宁市) {
            this.西宁市 = 西宁市;
        }

        public List<String> get_$632200海北藏族自治州() {
            return 海北藏族自治州;
        }

        public void set_$632200海北藏族自治州(List<String> 海北藏族自治州) {
            this.海北藏族自治州 = 海北藏族自治州;
        }

        public List<String> get_$630200海东市() {
            return 海东市;
        }

        public void set_$630200海东市(List<String> 海东市) {
            this.海东市 = 海东市;
        }

        public List<String> get_$632600果洛藏族自治州() {
            return 果洛藏族自治州;
        }

        public void set_$632600果洛藏族自治州(List<String> 果洛藏族自治州) {
            this.果洛藏族自治州 = 果洛藏族自治州;
        }

        public List<String> get_$632800海西蒙古族藏族自治州() {
            return 海西蒙古族藏族自治州;
        }

        public void set_$632800海西蒙古族藏族自治州(List<String> 海西蒙古族藏族自治州) {
            this.海西蒙古族藏族自治州 = 海西蒙古族藏族自治州;
        }

        public List<String> get_$632700玉树藏族自治州() {
            return 玉树藏族自治州;
        }

        public void set_$632700玉树藏族自治州(List<String> 玉树藏族自治州) {
            this.玉树藏族自治州 = 玉树藏族自治州;
        }
    }

    /**
     * Binds the 江西省 object with 11 fields, keyed 360100 to 361100. The accessors list them in a
     * different order, which has no effect, because binding and lookup both go by name.
     */
    public static class JiangxiBean {
        @SerializedName("360100南昌市")
        private List<String> 南昌市;
        @SerializedName("360200景德镇市")
        private List<String> 景德镇市;
        @SerializedName("360300萍乡市")
        private List<String> 萍乡市;
        @SerializedName("360400九江市")
        private List<String> 九江市;
        @SerializedName("360500新余市")
        private List<String> 新余市;
        @SerializedName("360600鹰潭市")
        private List<String> 鹰潭市;
        @SerializedName("360700赣州市")
        private List<String> 赣州市;
        @SerializedName("360800吉安市")
        private List<String> 吉安市;
        @SerializedName("360900宜春市")
        private List<String> 宜春市;
        @SerializedName("361000抚州市")
        private List<String> 抚州市;
        @SerializedName("361100上饶市")
        private List<String> 上饶市;

        public List<String> get_$360200景德镇市() {
            return 景德镇市;
        }

        public void set_$360200景德镇市(List<String> 景德镇市) {
            this.景德镇市 = 景德镇市;
        }

        public List<String> get_$360100南昌市() {
            return 南昌市;
        }

        public void set_$360100南昌市(List<String> 南昌市) {
            this.南昌市 = 南昌市;
        }

        public List<String> get_$361100上饶市() {
            return 上饶市;
        }

        public void set_$361100上饶市(List<String> 上饶市) {
            this.上饶市 = 上饶市;
        }

        public List<String> get_$360400九江市() {
            return 九江市;
        }

        public void set_$360400九江市(List<String> 九江市) {
            this.九江市 = 九江市;
        }

        public List<String> get_$361000抚州市() {
            return 抚州市;
        }

        public void set_$361000抚州市(List<String> 抚州市) {
            this.抚州市 = 抚州市;
        }

        public List<String> get_$360700赣州市() {
            return 赣州市;
        }

        public void set_$360700赣州市(List<String> 赣州市) {
            this.赣州市 = 赣州市;
        }

        public List<String> get_$360300萍乡市() {
            return 萍乡市;
        }

        public void set_$360300萍乡市(List<String> 萍乡市) {
            this.萍乡市 = 萍乡市;
        }

        public List<String> get_$360800吉安市() {
            return 吉安市;
        }

        public void set_$360800吉安市(List<String> 吉安市) {
            this.吉安市 = 吉安市;
        }

        public List<String> get_$360900宜春市() {
            return 宜春市;
        }

        public void set_$360900宜春市(List<String> 宜春市) {
            this.宜春市 = 宜春市;
        }

        public List<String> get_$360600鹰潭市() {
            return 鹰潭市;
        }

        public void set_$360600鹰潭市(List<String> 鹰潭市) {
            this.鹰潭市 = 鹰潭市;
        }

        public List<String> get_$360500新余市() {
            return 新余市;
        }

        public void set_$360500新余市(List<String> 新余市) {
            this.新余市 = 新余市;
        }
    }

    /**
     * Binds the 广东省 object with 21 fields. Two of them, 东莞市 and 中山市, are typed List<?>, with
     * getters and setters to match. Code that walks all divisions cannot treat every value as
     * List<String> without a cast.
     */
    public static class GuangdongBean {
        /**
         * Keys in this class run from 440100 to 445300 with uneven gaps, for example from 440900
         * to 441200 and from 442000 to 445100. No code here depends on them being consecutive.
         */
        @SerializedName("440100广州市")
        private List<String> 广州市;
        @SerializedName("440200韶关市")
        private List<String> 韶关市;
        @SerializedName("440300深圳市")
        private List<String> 深圳市;
        @SerializedName("440400珠海市")
        private List<String> 珠海市;
        @SerializedName("440500汕头市")
        private List<String> 汕头市;
        @SerializedName("440600佛山市")
        private List<String> 佛山市;
        @SerializedName("440700江门市")
        private List<String> 江门市;
        @SerializedName("440800湛江市")
        private List<String> 湛江市;
        @SerializedName("440900茂名市")
        private List<String> 茂名市;
        @SerializedName("441200肇庆市")
        private List<String> 肇庆市;
        @SerializedName("441300惠州市")
        private List<String> 惠州市;
        @SerializedName("441400梅州市")
        private List<String> 梅州市;
        @SerializedName("441500汕尾市")
        private List<String> 汕尾市;
        @SerializedName("441600河源市")
        private List<String> 河源市;
        @SerializedName("441700阳江市")
        private List<String> 阳江市;
        @SerializedName("441800清远市")
        private List<String> 清远市;
        /**
         * This key and 442000中山市 bind wildcard-typed lists. Any JSON array under them is accepted
         * element by element: under default settings strings stay String, and other tokens become
         * Double, Boolean or Map values.
         */
        @SerializedName("441900东莞市")
        private List<?> 东莞市;
        @SerializedName("442000中山市")
        private List<?> 中山市;
        @SerializedName("445100潮州市")
        private List<String> 潮州市;
        @SerializedName("445200揭阳市")
        private List<String> 揭阳市;
        @SerializedName("445300云浮市")
        private List<String> 云浮市;

        public List<String> get_$440600佛山市() {
            return 佛山市;
        }

        public void set_$440600佛山市(List<String> 佛山市) {
            this.佛山市 = 佛山市;
        }

        public List<String> get_$441400梅州市() {
            return 梅州市;
        }

        public void set_$441400梅州市(List<String> 梅州市) {
            this.梅州市 = 梅州市;
        }

        public List<String> get_$440500汕头市() {
            return 汕头市;
        }

        public void set_$440500汕头市(List<String> 汕头市) {
            this.汕头市 = 汕头市;
        }

        public List<String> get_$441600河源市() {
            return 河源市;
        }

        public void set_$441600河源市(List<String> 河源市) {
            this.河源市 = 河源市;
        }

        public List<String> get_$440400珠海市() {
            return 珠海市;
        }

        public void set_$440400珠海市(List<String> 珠海市) {
            this.珠海市 = 珠海市;
        }

        public List<String> get_$441500汕尾市() {
            return 汕尾市;
        }

        public void set_$441500汕尾市(List<String> 汕尾市) {
            this.汕尾市 = 汕尾市;
        }

        public List<String> get_$441200肇庆市() {
            return 肇庆市;
        }

        public void set_$441200肇庆市(List<String> 肇庆市) {
            this.肇庆市 = 肇庆市;
        }

        /**
         * Returns the wildcard list, so a loop written as for (Object o : get_$442000中山市()) works
         * without casting. A String-typed loop needs a conversion per element.
         */
        public List<?> get_$442000中山市() {
            return 中山市;
        }

        public void set_$442000中山市(List<?> 中山市) {
            this.中山市 = 中山市;
        }

        public List<String> get_$440900茂名市() {
            return 茂名市;
        }

        public void set_$440900茂名市(List<String> 茂名市) {
            this.茂名市 = 茂名市;
        }

        public List<String> get_$441700阳江市() {
            return 阳江市;
        }

        public void set_$441700阳江市(List<String> 阳江市) {
            this.阳江市 = 阳江市;
        }

        public List<String> get_$440100广州市() {
            return 广州市;
        }

        public void set_$440100广州市(List<String> 广州市) {
            this.广州市 = 广州市;
        }

        public List<String> get_$440800湛江市() {
            return 湛江市;
        }

        public void set_$440800湛江市(List<String> 湛江市) {
            this.湛江市 = 湛江市;
        }

        public List<?> get_$441900东莞市() {
            return 东莞市;
        }

        public void set_$441900东莞市(List<?> 东莞市) {
            this.东莞市 = 东莞市;
        }

        public List<String> get_$441300惠州市() {
            return 惠州市;
        }

        public void set_$441300惠州市(List<String> 惠州市) {
            this.惠州市 = 惠州市;
        }

        public List<String> get_$445300云浮市() {
            return 云浮市;
        }

        public void set_$445300云浮市(List<String> 云浮市) {
            this.云浮市 = 云浮市;
        }

        public List<String> get_$441800清远市() {
            return 清远市;
        }

        public void set_$441800清远市(List<String> 清远市) {
            this.清远市 = 清远市;
        }

        public List<String> get_$440300深圳市() {
            return 深圳市;
        }

        public void set_$440300深圳市(List<String> 深圳市) {
            this.深圳市 = 深圳市;
        }

        public List<String> get_$445200揭阳市() {
            return 揭阳市;
        }

        public void set_$445200揭阳市(List<String> 揭阳市) {
            this.揭阳市 = 揭阳市;
        }

        public List<String> get_$440700江门市() {
            return 江门市;
        }

        public void set_$440700江门市(List<String> 江门市) {
            this.江门市 = 江门市;
        }

        public List<String> get_$445100潮州市() {
            return 潮州市;
        }

        public void set_$445100潮州市(List<String> 潮州市) {
            this.潮州市 = 潮州市;
        }

        public List<String> get_$440200韶关市() {
            return 韶关市;
        }

        public void set_$440200韶关市(List<String> 韶关市) {
            this.韶关市 = 韶关市;
        }
    }

    /**
     * Binds the 四川省 object with 21 fields: 18 keyed from 510100 to 512000 and three, keyed 513200
     * to 513400, ending in 自治州. Each field is List<String>, so Gson reads numbers and booleans in
     * these arrays as their text and throws on an element that is an object or an array.
     */
    public static class SichuanBean {
        @SerializedName("510100成都市")
        private List<String> 成都市;
        @SerializedName("510300自贡市")
        private List<String> 自贡市;
        @SerializedName("510400攀枝花市")
        private List<String> 攀枝花市;
        @SerializedName("510500泸州市")
        private List<String> 泸州市;
        @SerializedName("510600德阳市")
        private List<String> 德阳市;
        @SerializedName("510700绵阳市")
        private List<String> 绵阳市;
        @SerializedName("510800广元市")
        private List<String> 广元市;
        @SerializedName("510900遂宁市")
        private List<String> 遂宁市;
        @SerializedName("511000内江市")
        private List<String> 内江市;
        @SerializedName("511100乐山市")
        private List<String> 乐山市;
        @SerializedName("511300南充市")
        private List<String> 南充市;
        @SerializedName("511400眉山市")
        private List<String> 眉山市;
        @SerializedName("511500宜宾市")
        private List<String> 宜宾市;
        @SerializedName("511600广安市")
        private List<String> 广安市;
        @SerializedName("511700达州市")
        private List<String> 达州市;
        @SerializedName("511800雅安市")
        private List<String> 雅安市;
        @SerializedName("511900巴中市")
        private List<String> 巴中市;
        @SerializedName("512000资阳市")
        private List<String> 资阳市;
        @SerializedName("513200阿坝藏族羌族自治州")
        private List<String> 阿坝藏族羌族自治州;
        @SerializedName("513300甘孜藏族自治州")
        private List<String> 甘孜藏族自治州;
        @SerializedName("513400凉山彝族自治州")
        private List<String> 凉山彝族自治州;

        public List<String> get_$513200阿坝藏族羌族自治州() {
            return 阿坝藏族羌族自治州;
        }

        /**
         * Stores the list in the field annotated "513200阿坝藏族羌族自治州", so a later toJson writes it
         * under that key.
         */
        public void set_$513200阿坝藏族羌族自治州(List<String> 阿坝藏族羌族自治州) {
            this.阿坝藏族羌族自治州 = 阿坝藏族羌族自治州;
        }

        public List<String> get_$511700达州市() {
            return 达州市;
        }

        public void set_$511700达州市(List<String> 达州市) {
            this.达州市 = 达州市;
        }

        public List<String> get_$510700绵阳市() {
            return 绵阳市;
        }

        public void set_$510700绵阳市(List<String> 绵阳市) {
            this.绵阳市 = 绵阳市;
        }

        public List<String> get_$510100成都市() {
            return 成都市;
        }

        public void set_$510100成都市(List<String> 成都市) {
            this.成都市 = 成都市;
        }

        public List<String> get_$510600德阳市() {
            return 德阳市;
        }

        public void set_$510600德阳市(List<String> 德阳市) {
            this.德阳市 = 德阳市;
        }

        public List<String> get_$510500泸州市() {
            return 泸州市;
        }

        public void set_$510500泸州市(List<String> 泸州市) {
            this.泸州市 = 泸州市;
        }

        public List<String> get_$510800广元市() {
            return 广元市;
        }

        public void set_$510800广元市(List<String> 广元市) {
            this.广元市 = 广元市;
        }

        public List<String> get_$511500宜宾市() {
            return 宜宾市;
        }

        public void set_$511500宜宾市(List<String> 宜宾市) {
            this.宜宾市 = 宜宾市;
        }

        public List<String> get_$510900遂宁市() {
            return 遂宁市;
        }

        public void set_$510900遂宁市(List<String> 遂宁市) {
            this.遂宁市 = 遂宁市;
        }

        public List<String> get_$511000内江市() {
            return 内江市;
        }

        public void set_$511000内江市(List<String> 内江市) {
            this.内江市 = 内江市;
        }

        public List<String> get_$511800雅安市() {
            return 雅安市;
        }

        public void set_$511800雅安市(List<String> 雅安市) {
            this.雅安市 = 雅安市;
        }

        public List<String> get_$511100乐山市() {
            return 乐山市;
        }

        public void set_$511100乐山市(List<String> 乐山市) {
            this.乐山市 = 乐山市;
        }

        public List<String> get_$511900巴中市() {
            return 巴中市;
        }

        public void set_$511900巴中市(List<String> 巴中市) {
            this.巴中市 = 巴中市;
        }

        public List<String> get_$510400攀枝花市() {
            return 攀枝花市;
        }

        public void set_$510400攀枝花市(List<String> 攀枝花市) {
            this.攀枝花市 = 攀枝花市;
        }

        public List<String> get_$511400眉山市() {
            return 眉山市;
        }

        public void set_$511400眉山市(List<String> 眉山市) {
            this.眉山市 = 眉山市;
        }

        public List<String> get_$511300南充市() {
            return 南充市;
        }

        public void set_$511300南充市(List<String> 南充市) {
            this.南充市 = 南充市;
        }

        public List<String> get_$513300甘孜藏族自治州() {
            return 甘孜藏族自治州;
        }

        public void set_$513300甘孜藏族自治州(List<String> 甘孜藏族自治州) {
            this.甘孜藏族自治州 = 甘孜藏族自治州;
        }

        public List<String> get_$510300自贡市() {
            return 自贡市;
        }

        public void set_$510300自贡市(List<String> 自贡市) {
            this.自贡市 = 自贡市;
        }

        public List<String> get_$512000资阳市() {
            return 资阳市;
        }

        public void set_$512000资阳市(List<String> 资阳市) {
            this.资阳市 = 资阳市;
        }

        public List<String> get_$511600广安市() {
            return 广安市;
        }

        public void set_$511600广安市(List<String> 广安市) {
            this.广安市 = 广安市;
        }

        public List<String> get_$513400凉山彝族自治州() {
            return 凉山彝族自治州;
        }

        public void set_$513400凉山彝族自治州(List<String> 凉山彝族自治州) {
            this.凉山彝族自治州 = 凉山彝族自治州;
        }
    }

    /**
     * Binds the 吉林省 object with nine fields, keyed 220100 to 220800 plus 222400. Its 吉林市 field is
     * a division inside this bean, distinct from the root 吉林省 field that holds the bean itself.
     * The two names differ in their last character, and so do the keys that bind them.
     */
    public static class JilinBean {
        @SerializedName("220100长春市")
        private List<String> 长春市;
        @SerializedName("220200吉林市")
        private List<String> 吉林市;
        @SerializedName("220300四平市")
        private List<String> 四平市;
        @SerializedName("220400辽源市")
        private List<String> 辽源市;
        @SerializedName("220500通化市")
        private List<String> 通化市;
        @SerializedName("220600白山市")
        private List<String> 白山市;
        @SerializedName("220700松原市")
        private List<String> 松原市;
        @SerializedName("220800白城市")
        private List<String> 白城市;
        @SerializedName("222400延边朝鲜族自治州")
        private List<String> 延边朝鲜族自治州;

        public List<String> get_$220100长春市() {
            return 长春市;
        }

        public void set_$220100长春市(List<String> 长春市) {
            this.长春市 = 长春市;
        }

        public List<String> get_$220800白城市() {
            return 白城市;
        }

        public void set_$220800白城市(List<String> 白城市) {
            this.白城市 = 白城市;
        }

        public List<String> get_$220300四平市() {
            return 四平市;
        }

        public void set_$220300四平市(List<String> 四平市) {
            this.四平市 = 四平市;
        }

        public List<String> get_$220500通化市() {
            return 通化市;
        }

        public void set_$220500通化市(List<String> 通化市) {
            this.通化市 = 通化市;
        }

        public List<String> get_$220400辽源市() {
            return 辽源市;
        }

        public void set_$220400辽源市(List<String> 辽源市) {
            this.辽源市 = 辽源市;
        }

        public List<String> get_$220600白山市() {
            return 白山市;
        }

        public void set_$220600白山市(List<String> 白山市) {
            this.白山市 = 白山市;
        }

        public List<String> get_$222400延边朝鲜族自治州() {
            return 延边朝鲜族自治州;
        }

        public void set_$222400延边朝鲜族自治州(List<String> 延边朝鲜族自治州) {
            this.延边朝鲜族自治州 = 延边朝鲜族自治州;
        }

        public List<String> get_$220200吉林市() {
            return 吉林市;
        }

        public void set_$220200吉林市(List<String> 吉林市) {
            this.吉林市 = 吉林市;
        }

        public List<String> get_$220700松原市() {
            return 松原市;
        }

        public void set_$220700松原市(List<String> 松原市) {
            this.松原市 = 松原市;
        }
    }

    /**
     * Binds the 甘肃省 object with 14 fields. Only 嘉峪关市 is typed List<?>, the same wildcard form used
     * for 儋州市, 济源市, 东莞市 and 中山市 in the other beans.
     */
    public static class GansuBean {
        @SerializedName("620100兰州市")
        private List<String> 兰州市;
        @SerializedName("620200嘉峪关市")
        private List<?> 嘉峪关市;
        @SerializedName("620300金昌市")
        private List<String> 金昌市;
        @SerializedName("620400白银市")
        private List<String> 白银市;
        @SerializedName("620500天水市")
        private List<String> 天水市;
        @SerializedName("620600武威市")
        private List<String> 武威市;
        @SerializedName("620700张掖市")
        private List<String> 张掖市;
        @SerializedName("620800平凉市")
        private List<String> 平凉市;
        @SerializedName("620900酒泉市")
        private List<String> 酒泉市;
        @SerializedName("621000庆阳市")
        private List<String> 庆阳市;
        @SerializedName("621100定西市")
        private List<String> 定西市;
        @SerializedName("621200陇南市")
        private List<String> 陇南市;
        @SerializedName("622900临夏回族自治州")
        private List<String> 临夏回族自治州;
        @SerializedName("623000甘南藏族自治州")
        private List<String> 甘南藏族自治州;

        public List<String> get_$621000庆阳市() {
            return 庆阳市;
        }

        public void set_$621000庆阳市(List<String> 庆阳市) {
            this.庆阳市 = 庆阳市;
        }

        public List<String> get_$620600武威市() {
            return 武威市;
        }

        public void set_$620600武威市(List<String> 武威市) {
            this.武威市 = 武威市;
        }

        public List<String> get_$620800平凉市() {
            return 平凉市;
        }

        public void set_$620800平凉市(List<String> 平凉市) {
            this.平凉市 = 平凉市;
        }

        public List<String> get_$620900酒泉市() {
            return 酒泉市;
        }

        public void set_$620900酒泉市(List<String> 酒泉市) {
            this.酒泉市 = 酒泉市;
        }

        public List<String> get_$620700张掖市() {
            return 张掖市;
        }

        public void set_$620700张掖市(List<String> 张掖市) {
            this.张掖市 = 张掖市;
        }

        /**
         * Returns List<?>. A caller copying it into a List<String> must convert each element, for
         * example with String.valueOf, which turns a Double 1.0 into "1.0" rather than "1".
         */
        public List<?> get_$620200嘉峪关市() {
            return 嘉峪关市;
        }

        public void set_$620200嘉峪关市(List<?> 嘉峪关市) {
            this.嘉峪关市 = 嘉峪关市;
        }

        public List<String> get_$620300金昌市() {
            return 金昌市;
        }

        public void set_$620300金昌市(List<String> 金昌市) {
            this.金昌市 = 金昌市;
        }

        public List<String> get_$622900临夏回族自治州() {
            return 临夏回族自治州;
        }

        public void set_$622900临夏回族自治州(List<String> 临夏回族自治州) {
            this.临夏回族自治州 = 临夏回族自治州;
        }

        public List<String> get_$621200陇南市() {
            return 陇南市;
        }

        public void set_$621200陇南市(List<String> 陇南市) {
            this.陇南市 = 陇南市;
        }

        public List<String> get_$623000甘南藏族自治州() {
            return 甘南藏族自治州;
        }

        public void set_$623000甘南藏族自治州(List<String> 甘南藏族自治州) {
            this.甘南藏族自治州 = 甘南藏族自治州;
        }

        public List<String> get_$621100定西市() {
            return 定西市;
        }

        public void set_$621100定西市(List<String> 定西市) {
            this.定西市 = 定西市;
        }

        public List<String> get_$620100兰州市() {
            return 兰州市;
        }

        public void set_$620100兰州市(List<String> 兰州市) {
            this.兰州市 = 兰州市;
        }

        public List<String> get_$620400白银市() {
            return 白银市;
        }

        public void set_$620400白银市(List<String> 白银市) {
            this.白银市 = 白银市;
        }

        public List<String> get_$620500天水市() {
            return 天水市;
        }

        public void set_$620500天水市(List<String> 天水市) {
            this.天水市 = 天水市;
        }
    }

    /**
     * Binds the 黑龙江省 object with 13 fields: twelve keyed 230100 to 231200 and 大兴安岭地区 keyed 232700.
     * Accessor order bears no relation to either field order or key order.
     */
    public static class HeilongjiangBean {
        @SerializedName("230100哈尔滨市")
        private List<String> 哈尔滨市;
        @SerializedName("230200齐齐哈尔市")
        private List<String> 齐齐哈尔市;
        @SerializedName("230300鸡西市")
        private List<String> 鸡西市;
        @SerializedName("230400鹤岗市")
        private List<String> 鹤岗市;
        @SerializedName("230500双鸭山市")
        private List<String> 双鸭山市;
        @SerializedName("230600大庆市")
        private List<String> 大庆市;
        @SerializedName("230700伊春市")
        private List<String> 伊春市;
        @SerializedName("230800佳木斯市")
        private List<String> 佳木斯市;
        @SerializedName("230900七台河市")
        private List<String> 七台河市;
        @SerializedName("231000牡丹江市")
        private List<String> 牡丹江市;
        @SerializedName("231100黑河市")
        private List<String> 黑河市;
        @SerializedName("231200绥化市")
        private List<String> 绥化市;
        @SerializedName("232700大兴安岭地区")
        private List<String> 大兴安岭地区;

        public List<String> get_$230300鸡西市() {
            return 鸡西市;
        }

        public void set_$230300鸡西市(List<String> 鸡西市) {
            this.鸡西市 = 鸡西市;
        }

        public List<String> get_$231200绥化市() {
            return 绥化市;
        }

        public void set_$231200绥化市(List<String> 绥化市) {
            this.绥化市 = 绥化市;
        }

        public List<String> get_$230900七台河市() {
            return 七台河市;
        }

        public void set_$230900七台河市(List<String> 七台河市) {
            this.七台河市 = 七台河市;
        }

        public List<String> get_$230400鹤岗市() {
            return 鹤岗市;
        }

        public void set_$230400鹤岗市(List<String> 鹤岗市) {
            this.鹤岗市 = 鹤岗市;
        }

        public List<String> get_$232700大兴安岭地区() {
            return 大兴安岭地区;
        }

        public void set_$232700大兴安岭地区(List<String> 大兴安岭地区) {
            this.大兴安岭地区 = 大兴安岭地区;
        }

        public List<String> get_$230200齐齐哈尔市() {
            return 齐齐哈尔市;
        }

        public void set_$230200齐齐哈尔市(List<String> 齐齐哈尔市) {
            this.齐齐哈尔市 = 齐齐哈尔市;
        }

        public List<String> get_$231100黑河市() {
            return 黑河市;
        }

        public void set_$231100黑河市(List<String> 黑河市) {
            this.黑河市 = 黑河市;
        }

        public List<String> get_$230100哈尔滨市() {
            return 哈尔滨市;
        }

        public void set_$230100哈尔滨市(List<String> 哈尔滨市) {
            this.哈尔滨市 = 哈尔滨市;
        }

        public List<String> get_$230700伊春市() {
            return 伊春市;
        }

        public void set_$230700伊春市(List<String> 伊春市) {
            this.伊春市 = 伊春市;
        }

        public List<String> get_$231000牡丹江市() {
            return 牡丹江市;
        }

        public void set_$231000牡丹江市(List<String> 牡丹江市) {
            this.牡丹江市 = 牡丹江市;
        }

        public List<String> get_$230600大庆市() {
            return 大庆市;
        }

        public void set_$230600大庆市(List<String> 大庆市) {
            this.大庆市 = 大庆市;
        }

        public List<String> get_$230500双鸭山市() {
            return 双鸭山市;
        }

        public void set_$230500双鸭山市(List<String> 双鸭山市) {
            this.双鸭山市 = 双鸭山市;
        }

        public List<String> get_$230800佳木斯市() {
            return 佳木斯市;
        }

        public void set_$230800佳木斯市(List<String> 佳木斯市) {
            this.佳木斯市 = 佳木斯市;
        }
    }

    /**
     * Binds the 广西壮族自治区 object with 14 fields, keyed 450100 to 451400. Each getter reads one
     * field, with no fallback between entries. A null 南宁市 list says nothing about 柳州市, since each
     * depends only on its own key being present.
     */
    public static class GuangxiBean {
        @SerializedName("450100南宁市")
        private List<String> 南宁市;
        @SerializedName("450200柳州市")
        private List<String> 柳州市;
        @SerializedName("450300桂林市")
        private List<String> 桂林市;
        @SerializedName("450400梧州市")
        private List<String> 梧州市;
        @SerializedName("450500北海市")
        private List<String> 北海市;
        @SerializedName("450600防城港市")
        private List<String> 防城港市;
        @SerializedName("450700钦州市")
        private List<String> 钦州市;
        @SerializedName("450800贵港市")
        private List<String> 贵港市;
        @SerializedName("450900玉林市")
        private List<String> 玉林市;
        @SerializedName("451000百色市")
        private List<String> 百色市;
        @SerializedName("451100贺州市")
        private List<String> 贺州市;
        @SerializedName("451200河池市")
        private List<String> 河池市;
        @SerializedName("451300来宾市")
        private List<String> 来宾市;
        @SerializedName("451400崇左市")
        private List<String> 崇左市;

        public List<String> get_$451000百色市() {
            return 百色市;
        }

        public void set_$451000百色市(List<String> 百色市) {
            this.百色市 = 百色市;
        }

        public List<String> get_$450800贵港市() {
            return 贵港市;
        }

        public void set_$450800贵港市(List<String> 贵港市) {
            this.贵港市 = 贵港市;
        }

        public List<String> get_$450600防城港市() {
            return 防城港市;
        }

        public void set_$450600防城港市(List<String> 防城港市) {
            this.防城港市 = 防城港市;
        }

        public List<String> get_$451100贺州市() {
            return 贺州市;
        }

        public void set_$451100贺州市(List<String> 贺州市) {
            this.贺州市 = 贺州市;
        }

        public List<String> get_$451300来宾市() {
            return 来宾市;
        }

        public void set_$451300来宾市(List<String> 来宾市) {
            this.来宾市 = 来宾市;
        }

        public List<String> get_$450900玉林市() {
            return 玉林市;
        }

        public void set_$450900玉林市(List<String> 玉林市) {
            this.玉林市 = 玉林市;
        }

        public List<String> get_$450100南宁市() {
            return 南宁市;
        }

        public void set_$450100南宁市(List<String> 南宁市) {
            this.南宁市 = 南宁市;
        }

        public List<String> get_$450700钦州市() {
            return 钦州市;
        }

        public void set_$450700钦州市(List<String> 钦州市) {
            this.钦州市 = 钦州市;
        }

        public List<String> get_$450500北海市() {
            return 北海市;
        }

        public void set_$450500北海市(List<String> 北海市) {
            this.北海市 = 北海市;
        }

        public List<String> get_$450400梧州市() {
            return 梧州市;
        }

        public void set_$450400梧州市(List<String> 梧州市) {
            this.梧州市 = 梧州市;
        }

        public List<String> get_$451400崇左市() {
            return 崇左市;
        }

        public void set_$451400崇左市(List<String> 崇左市) {
            this.崇左市 = 崇左市;
        }

        public List<String> get_$450300桂林市() {
            return 桂林市;
        }

        public void set_$450300桂林市(List<String> 桂林市) {
            this.桂林市 = 桂林市;
        }

        public List<String> get_$451200河池市() {
            return 河池市;
        }

        public void set_$451200河池市(List<String> 河池市) {
            this.河池市 = 河池市;
        }

        public List<String> get_$450200柳州市() {
            return 柳州市;
        }

        public void set_$450200柳州市(List<String> 柳州市) {
            this.柳州市 = 柳州市;
        }
    }

    /**
     * Binds the 贵州省 object with nine fields: six keyed 520100 to 520600, and three keyed 522300,
     * 522600 and 522700 whose names end in 自治州. The names 黔西南布依族苗族自治州 and 黔南布依族苗族自治州 differ by a
     * single character. An edit to either annotation that goes wrong binds nothing and raises no
     * error.
     */
    public static class GuizhouBean {
        @SerializedName("520100贵阳市")
        private List<String> 贵阳市;
        @SerializedName("520200六盘水市")
        private List<String> 六盘水市;
        @SerializedName("520300遵义市")
        private List<String> 遵义市;
        @SerializedName("520400安顺市")
        private List<String> 安顺市;
        @SerializedName("520500毕节市")
        private List<String> 毕节市;
        @SerializedName("520600铜仁市")
        private List<String> 铜仁市;
        @SerializedName("522300黔西南布依族苗族自治州")
        private List<String> 黔西南布依族苗族自治州;
        @SerializedName("522600黔东南苗族侗族自治州")
        private List<String> 黔东南苗族侗族自治州;
        @SerializedName("522700黔南布依族苗族自治州")
        private List<String> 黔南布依族苗族自治州;

        public List<String> get_$520300遵义市() {
            return 遵义市;
        }

        public void set_$520300遵义市(List<String> 遵义市) {
            this.遵义市 = 遵义市;
        }

        public List<String> get_$520600铜仁市() {
            return 铜仁市;
        }

        public void set_$520600铜仁市(List<String> 铜仁市) {
            this.铜仁市 = 铜仁市;
        }

        public List<String> get_$520500毕节市() {
            return 毕节市;
        }

        public void set_$520500毕节市(List<String> 毕节市) {
            this.毕节市 = 毕节市;
        }

        public List<String> get_$522700黔南布依族苗族自治州() {
            return 黔南布依族苗族自治州;
        }

        public void set_$522700黔南布依族苗族自治州(List<String> 黔南布依族苗族自治州) {
            this.黔南布依族苗族自治州 = 黔南布依族苗族自治州;
        }

        public List<String> get_$520100贵阳市() {
            return 贵阳市;
        }

        public void set_$520100贵阳市(List<String> 贵阳市) {
            this.贵阳市 = 贵阳市;
        }

        public List<String> get_$522300黔西南布依族苗族自治州() {
            return 黔西南布依族苗族自治州;
        }

        public void set_$522300黔西南布依族苗族自治州(List<String> 黔西南布依族苗族自治州) {
            this.黔西南布依族苗族自治州 = 黔西南布依族苗族自治州;
        }

        public List<String> get_$522600黔东南苗族侗族自治州() {
            return 黔东南苗族侗族自治州;
        }

        public void set_$522600黔东南苗族侗族自治州(List<String> 黔东南苗族侗族自治州) {
            this.黔东南苗族侗族自治州 = 黔东南苗族侗族自治州;
        }

        public List<String> get_$520200六盘水市() {
            return 六盘水市;
        }

        public void set_$520200六盘水市(List<String> 六盘水市) {
            this.六盘水市 = 六盘水市;
        }

        public List<String> get_$520400安顺市() {
            return 安顺市;
        }

        public void set_$520400安顺市(List<String> 安顺市) {
            this.安顺市 = 安顺市;
        }
    }

    /**
     * Binds the 陕西省 object with ten fields, keyed 610100 to 611000. It is a separate class from
     * ShanxiBean, and among the root fields only 陕西省 uses it.
     */
    public static class ShaanxiBean {
        @SerializedName("610100西安市")
        private List<String> 西安市;
        @SerializedName("610200铜川市")
        private List<String> 铜川市;
        @SerializedName("610300宝鸡市")
        private List<String> 宝鸡市;
        @SerializedName("610400咸阳市")
        private List<String> 咸阳市;
        @SerializedName("610500渭南市")
        private List<String> 渭南市;
        @SerializedName("610600延安市")
        private List<String> 延安市;
        @SerializedName("610700汉中市")
        private List<String> 汉中市;
        @SerializedName("610800榆林市")
        private List<String> 榆林市;
        @SerializedName("610900安康市")
        private List<String> 安康市;
        @SerializedName("611000商洛市")
        private List<String> 商洛市;

        public List<String> get_$610900安康市() {
            return 安康市;
        }

        public void set_$610900安康市(List<String> 安康市) {
            this.安康市 = 安康市;
        }

        public List<String> get_$611000商洛市() {
            return 商洛市;
        }

        public void set_$611000商洛市(List<String> 商洛市) {
            this.商洛市 = 商洛市;
        }

        public List<String> get_$610300宝鸡市() {
            return 宝鸡市;
        }

        public void set_$610300宝鸡市(List<String> 宝鸡市) {
            this.宝鸡市 = 宝鸡市;
        }

        public List<String> get_$610200铜川市() {
            return 铜川市;
        }

        public void set_$610200铜川市(List<String> 铜川市) {
            this.铜川市 = 铜川市;
        }

        public List<String> get_$610700汉中市() {
            return 汉中市;
        }

        public void set_$610700汉中市(List<String> 汉中市) {
            this.汉中市 = 汉中市;
        }

        public List<String> get_$610100西安市() {
            return 西安市;
        }

        public void set_$610100西安市(List<String> 西安市) {
            this.西安市 = 西安市;
        }

        public List<String> get_$610800榆林市() {
            return 榆林市;
        }

        public void set_$610800榆林市(List<String> 榆林市) {
            this.榆林市 = 榆林市;
        }

        public List<String> get_$610400咸阳市() {
            return 咸阳市;
        }

        public void set_$610400咸阳市(List<String> 咸阳市) {
            this.咸阳市 = 咸阳市;
        }

        public List<String> get_$610500渭南市() {
            return 渭南市;
        }

        public void set_$610500渭南市(List<String> 渭南市) {
            this.渭南市 = 渭南市;
        }

        public List<String> get_$610600延安市() {
            return 延安市;
        }

        public void set_$610600延安市(List<String> 延安市) {
            this.延安市 = 延安市;
        }
    }

    /**
     * Binds the 云南省 object with 16 fields: eight keyed 530100 to 530900, and eight keyed 532300 to
     * 533400 whose names end in 自治州. A long key such as "533100德宏傣族景颇族自治州" appears in full in the
     * annotation and in both accessor names. Changing it means updating those three places.
     */
    public static class YunnanBean {
        @SerializedName("530100昆明市")
        private List<String> 昆明市;
        @SerializedName("530300曲靖市")
        private List<String> 曲靖市;
        @SerializedName("530400玉溪市")
        private List<String> 玉溪市;
        @SerializedName("530500保山市")
        private List<String> 保山市;
        @SerializedName("530600昭通市")
        private List<String> 昭通市;
        @SerializedName("530700丽江市")
        private List<String> 丽江市;
        @SerializedName("530800普洱市")
        private List<String> 普洱市;
        @SerializedName("530900临沧市")
        private List<String> 临沧市;
        @SerializedName("532300楚雄彝族自治州")
        private List<String> 楚雄彝族自治州;
        @SerializedName("532500红河哈尼族彝族自治州")
        private List<String> 红河哈尼族彝族自治州;
        @SerializedName("532600文山壮族苗族自治州")
        private List<String> 文山壮族苗族自治州;
        @SerializedName("532800西双版纳傣族自治州")
        private List<String> 西双版纳傣族自治州;
        @SerializedName("532900大理白族自治州")
        private List<String> 大理白族自治州;
        @SerializedName("533100德宏傣族景颇族自治州")
        private List<String> 德宏傣族景颇族自治州;
        @SerializedName("533300怒江傈僳族自治州")
        private List<String> 怒江傈僳族自治州;
        @SerializedName("533400迪庆藏族自治州")
        private List<String> 迪庆藏族自治州;

        public List<String> get_$530300曲靖市() {
            return 曲靖市;
        }

        public void set_$530300曲靖市(List<String> 曲靖市) {
            this.曲靖市 = 曲靖市;
        }

        public List<String> get_$530900临沧市() {
            return 临沧市;
        }

        public void set_$530900临沧市(List<String> 临沧市) {
            this.临沧市 = 临沧市;
        }

        public List<String> get_$530100昆明市() {
            return 昆明市;
        }

        public void set_$530100昆明市(List<String> 昆明市) {
            this.昆明市 = 昆明市;
        }

        public List<String> get_$530700丽江市() {
            return 丽江市;
        }

        public void set_$530700丽江市(List<String> 丽江市) {
            this.丽江市 = 丽江市;
        }

        public List<String> get_$532500红河哈尼族彝族自治州() {
            return 红河哈尼族彝族自治州;
        }

        public void set_$532500红河哈尼族彝族自治州(List<String> 红河哈尼族彝族自治州) {
            this.红河哈尼族彝族自治州 = 红河哈尼族彝族自治州;
        }

        public List<String> get_$530600昭通市() {
            return 昭通市;
        }

        public void set_$530600昭通市(List<String> 昭通市) {
            this.昭通市 = 昭通市;
        }

        public List<String> get_$530500保山市() {
            return 保山市;
        }

        public void set_$530500保山市(List<String> 保山市) {
            this.保山市 = 保山市;
        }

        public List<String> get_$530400玉溪市() {
            return 玉溪市;
        }

        public void set_$530400玉溪市(List<String> 玉溪市) {
            this.玉溪市 = 玉溪市;
        }

        public List<String> get_$530800普洱市() {
            return 普洱市;
        }

        public void set_$530800普洱市(List<String> 普洱市) {
            this.普洱市 = 普洱市;
        }

        public List<String> get_$532800西双版纳傣族自治州() {
            return 西双版纳傣族自治州;
        }

        public void set_$532800西双版纳傣族自治州(List<String> 西双版纳傣族自治州) {
            this.西双版纳傣族自治州 = 西双版纳傣族自治州;
        }

        public List<String> get_$532900大理白族自治州() {
            return 大理白族自治州;
        }

        public void set_$532900大理白族自治州(List<String> 大理白族自治州) {
            this.大理白族自治州 = 大理白族自治州;
        }

        public List<String> get_$533100德宏傣族景颇族自治州() {
            return 德宏傣族景颇族自治州;
        }

        public void set_$533100德宏傣族景颇族自治州(List<String> 德宏傣族景颇族自治州) {
            this.德宏傣族景颇族自治州 = 德宏傣族景颇族自治州;
        }

        public List<String> get_$533300怒江傈僳族自治州() {
            return 怒江傈僳族自治州;
        }

        public void set_$533300怒江傈僳族自治州(List<String> 怒江傈僳族自治州) {
            this.怒江傈僳族自治州 = 怒江傈僳族自治州;
        }

        public List<String> get_$533400迪庆藏族自治州() {
            return 迪庆藏族自治州;
        }

        public void set_$533400迪庆藏族自治州(List<String> 迪庆藏族自治州) {
            this.迪庆藏族自治州 = 迪庆藏族自治州;
        }

        public List<String> get_$532600文山壮族苗族自治州() {
            return 文山壮族苗族自治州;
        }

        public void set_$532600文山壮族苗族自治州(List<String> 文山壮族苗族自治州) {
            this.文山壮族苗族自治州 = 文山壮族苗族自治州;
        }

        public List<String> get_$532300楚雄彝族自治州() {
            return 楚雄彝族自治州;
        }

        public void set_$532300楚雄彝族自治州(List<String> 楚雄彝族自治州) {
            this.楚雄彝族自治州 = 楚雄彝族自治州;
        }
    }

    /**
     * Binds the 浙江省 object with 11 fields, keyed 330100 to 331100. Its 台州市 field and the 泰州市 field
     * of JiangsuBean are different names, bound from different keys: 331000台州市 and 321200泰州市.
     */
    public static class ZhejiangBean {
        @SerializedName("330100杭州市")
        private List<String> 杭州市;
        @SerializedName("330200宁波市")
        private List<String> 宁波市;
        @SerializedName("330300温州市")
        private List<String> 温州市;
        @SerializedName("330400嘉兴市")
        private List<String> 嘉兴市;
        @SerializedName("330500湖州市")
        private List<String> 湖州市;
        @SerializedName("330600绍兴市")
        private List<String> 绍兴市;
        @SerializedName("330700金华市")
        private List<String> 金华市;
        @SerializedName("330800衢州市")
        private List<String> 衢州市;
        @SerializedName("330900舟山市")
        private List<String> 舟山市;
        @SerializedName("331000台州市")
        private List<String> 台州市;
        @SerializedName("331100丽水市")
        private List<String> 丽水市;

        public List<String> get_$330300温州市() {
            return 温州市;
        }

        public void set_$330300温州市(List<String> 温州市) {
            this.温州市 = 温州市;
        }

        public List<String> get_$330100杭州市() {
            return 杭州市;
        }

        public void set_$330100杭州市(List<String> 杭州市) {
            this.杭州市 = 杭州市;
        }

        public List<String> get_$330800衢州市() {
            return 衢州市;
        }

        public void set_$330800衢州市(List<String> 衢州市) {
            this.衢州市 = 衢州市;
        }

        public List<String> get_$330900舟山市() {
            return 舟山市;
        }

        public void set_$330900舟山市(List<String> 舟山市) {
            this.舟山市 = 舟山市;
        }

        public List<String> get_$330400嘉兴市() {
            return 嘉兴市;
        }

        public void set_$330400嘉兴市(List<String> 嘉兴市) {
            this.嘉兴市 = 嘉兴市;
        }

        public List<String> get_$330500湖州市() {
            return 湖州市;
        }

        public void set_$330500湖州市(List<String> 湖州市) {
            this.湖州市 = 湖州市;
        }

        public List<String> get_$330200宁波市() {
            return 宁波市;
        }

        public void set_$330200宁波市(List<String> 宁波市) {
            this.宁波市 = 宁波市;
        }

        public List<String> get_$330600绍兴市() {
            return 绍兴市;
        }

        public void set_$330600绍兴市(List<String> 绍兴市) {
            this.绍兴市 = 绍兴市;
        }

        public List<String> get_$330700金华市() {
            return 金华市;
        }

        public void set_$330700金华市(List<String> 金华市) {
            this.金华市 = 金华市;
        }

        public List<String> get_$331000台州市() {
            return 台州市;
        }

        public void set_$331000台州市(List<String> 台州市) {
            this.台州市 = 台州市;
        }

        public List<String> get_$331100丽水市() {
            return 丽水市;
        }

        public void set_$331100丽水市(List<String> 丽水市) {
            this.丽水市 = 丽水市;
        }
    }

    /**
     * Binds the 湖北省 object with 14 fields declared out of numeric order. 429004仙桃市 sits between
     * 420300 and 420500, and 420800荆门市 comes last. Gson binds by key, so declaration order affects
     * neither reading nor which field receives which list.
     */
    public static class HubeiBean {
        @SerializedName("420100武汉市")
        private List<String> 武汉市;
        @SerializedName("420200黄石市")
        private List<String> 黄石市;
        @SerializedName("420300十堰市")
        private List<String> 十堰市;
        /**
         * The only key in this class starting with 429. Its position among the fields makes no
         * difference to Gson.
         */
        @SerializedName("429004仙桃市")
        private List<String> 仙桃市;
        @SerializedName("420500宜昌市")
        private List<String> 宜昌市;
        @SerializedName("420900孝感市")
        private List<String> 孝感市;
        @SerializedName("420600襄阳市")
        private List<String> 襄阳市;
        @SerializedName("421100黄冈市")
        private List<String> 黄冈市;
        @SerializedName("421000荆州市")
        private List<String> 荆州市;
        @SerializedName("420700鄂州市")
        private List<String> 鄂州市;
        @SerializedName("421200咸宁市")
        private List<String> 咸宁市;
        @SerializedName("422800恩施土家族苗族自治州")
        private List<String> 恩施土家族苗族自治州;
        @SerializedName("421300随州市")
        private List<String> 随州市;
        @SerializedName("420800荆门市")
        private List<String> 荆门市;

        public List<String> get_$421100黄冈市() {
            return 黄冈市;
        }

        public void set_$421100黄冈市(List<String> 黄冈市) {
            this.黄冈市 = 黄冈市;
        }

        public List<String> get_$420700鄂州市() {
            return 鄂州市;
        }

        public void set_$420700鄂州市(List<String> 鄂州市) {
            this.鄂州市 = 鄂州市;
        }

        public List<String> get_$420500宜昌市() {
            return 宜昌市;
        }

        public void set_$420500宜昌市(List<String> 宜昌市) {
            this.宜昌市 = 宜昌市;
        }

        public List<String> get_$420800荆门市() {
            return 荆门市;
        }

        public void set_$420800荆门市(List<String> 荆门市) {
            this.荆门市 = 荆门市;
        }

        public List<String> get_$420900孝感市() {
            return 孝感市;
        }

        public void set_$420900孝感市(List<String> 孝感市) {
            this.孝感市 = 孝感市;
        }

        public List<String> get_$420600襄阳市() {
            return 襄阳市;
        }

        public void set_$420600襄阳市(List<String> 襄阳市) {
            this.襄阳市 = 襄阳市;
        }

        public List<String> get_$421000荆州市() {
            return 荆州市;
        }

        public void set_$421000荆州市(List<String> 荆州市) {
            this.荆州市 = 荆州市;
        }

        public List<String> get_$421200咸宁市() {
            return 咸宁市;
        }

        public void set_$421200咸宁市(List<String> 咸宁市) {
            this.咸宁市 = 咸宁市;
        }

        public List<String> get_$422800恩施土家族苗族自治州() {
            return 恩施土家族苗族自治州;
        }

        public void set_$422800恩施土家族苗族自治州(List<String> 恩施土家族苗族自治州) {
            this.恩施土家族苗族自治州 = 恩施土家族苗族自治州;
        }

        public List<String> get_$421300随州市() {
            return 随州市;
        }

        public void set_$421300随州市(List<String> 随州市) {
            this.随州市 = 随州市;
        }

        public List<String> get_$420300十堰市() {
            return 十堰市;
        }

        public void set_$420300十堰市(List<String> 十堰市) {
            this.十堰市 = 十堰市;
        }

        public List<String> get_$429004仙桃市() {
            return 仙桃市;
        }

        public void set_$429004仙桃市(List<String> 仙桃市) {
            this.仙桃市 = 仙桃市;
        }

        public List<String> get_$420200黄石市() {
            return 黄石市;
        }

        public void set_$420200黄石市(List<String> 黄石市) {
            this.黄石市 = 黄石市;
        }

        public List<String> get_$420100武汉市() {
            return 武汉市;
        }

        public void set_$420100武汉市(List<String> 武汉市) {
            this.武汉市 = 武汉市;
        }
    }


    /**
     * Binds the 内蒙古自治区 object with 12 fields. Nine are keyed 150100 to 150900 and end in 市, and
     * three, keyed 152200, 152500 and 152900, end in 盟.
     */
    public static class InnerMongoliaBean {
        /**
         * The suffix is part of the matched key, so a member named "150100呼和浩特" without the final
         * 市 would not bind here, and this field would stay null.
         */
        @SerializedName("150100呼和浩特市")
        private List<String> 呼和浩特市;
        @SerializedName("150200包头市")
        private List<String> 包头市;
        @SerializedName("150300乌海市")
        private List<String> 乌海市;
        @SerializedName("150400赤峰市")
        private List<String> 赤峰市;
        @SerializedName("150500通辽市")
        private List<String> 通辽市;
        @SerializedName("150600鄂尔多斯市")
        private List<String> 鄂尔多斯市;
        @SerializedName("150700呼伦贝尔市")
        private List<String> 呼伦贝尔市;
        @SerializedName("150800巴彦淖尔市")
        private List<String> 巴彦淖尔市;
        @SerializedName("150900乌兰察布市")
        private List<String> 乌兰察布市;
        @SerializedName("152200兴安盟")
        private List<String> 兴安盟;
        @SerializedName("152500锡林郭勒盟")
        private List<String> 锡林郭勒盟;
        @SerializedName("152900阿拉善盟")
        private List<String> 阿拉善盟;

        public List<String> get_$150200包头市() {
            return 包头市;
        }

        public void set_$150200包头市(List<String> 包头市) {
            this.包头市 = 包头市;
        }

        public List<String> get_$150300乌海市() {
            return 乌海市;
        }

        public void set_$150300乌海市(List<String> 乌海市) {
            this.乌海市 = 乌海市;
        }

        public List<String> get_$150100呼和浩特市() {
            return 呼和浩特市;
        }

        public void set_$150100呼和浩特市(List<String> 呼和浩特市) {
            this.呼和浩特市 = 呼和浩特市;
        }

        public List<String> get_$150600鄂尔多斯市() {
            return 鄂尔多斯市;
        }

        public void set_$150600鄂尔多斯市(List<String> 鄂尔多斯市) {
            this.鄂尔多斯市 = 鄂尔多斯市;
        }

        public List<String> get_$152500锡林郭勒盟() {
            return 锡林郭勒盟;
        }

        public void set_$152500锡林郭勒盟(List<String> 锡林郭勒盟) {
            this.锡林郭勒盟 = 锡林郭勒盟;
        }

        public List<String> get_$150700呼伦贝尔市() {
            return 呼伦贝尔市;
        }

        public void set_$150700呼伦贝尔市(List<String> 呼伦贝尔市) {
            this.呼伦贝尔市 = 呼伦贝尔市;
        }

        public List<String> get_$150900乌兰察布市() {
            return 乌兰察布市;
        }

        public void set_$150900乌兰察布市(List<String> 乌兰察布市) {
            this.乌兰察布市 = 乌兰察布市;
        }

        public List<String> get_$150800巴彦淖尔市() {
            return 巴彦淖尔市;
        }

        public void set_$150800巴彦淖尔市(List<String> 巴彦淖尔市) {
            this.巴彦淖尔市 = 巴彦淖尔市;
        }

        public List<String> get_$152200兴安盟() {
            return 兴安盟;
        }

        public void set_$152200兴安盟(List<String> 兴安盟) {
            this.兴安盟 = 兴安盟;
        }

        public List<String> get_$150500通辽市() {
            return 通辽市;
        }

        public void set_$150500通辽市(List<String> 通辽市) {
            this.通辽市 = 通辽市;
        }

        public List<String> get_$152900阿拉善盟() {
            return 阿拉善盟;
        }

        public void set_$152900阿拉善盟(List<String> 阿拉善盟) {
            this.阿拉善盟 = 阿拉善盟;
        }

        public List<String> get_$150400赤峰市() {
            return 赤峰市;
        }

        public void set_$150400赤峰市(List<String> 赤峰市) {
            this.赤峰市 = 赤峰市;
        }
    }

    /**
     * Binds the 安徽省 object with 16 fields, keyed 340100 to 341800. The accessors are listed in a
     * different order from the fields, so find a division's pair by searching for its key, such as
     * get_$340100合肥市 for 合肥市.
     */
    public static class AnhuiBean {
        @SerializedName("340100合肥市")
        private List<String> 合肥市;
        @SerializedName("340200芜湖市")
        private List<String> 芜湖市;
        @SerializedName("340300蚌埠市")
        private List<String> 蚌埠市;
        @SerializedName("340400淮南市")
        private List<String> 淮南市;
        @SerializedName("340500马鞍山市")
        private List<String> 马鞍山市;
        @SerializedName("340600淮北市")
        private List<String> 淮北市;
        @SerializedName("340700铜陵市")
        private List<String> 铜陵市;
        @SerializedName("340800安庆市")
        private List<String> 安庆市;
        @SerializedName("341000黄山市")
        private List<String> 黄山市;
        @SerializedName("341100滁州市")
        private List<String> 滁州市;
        @SerializedName("341200阜阳市")
        private List<String> 阜阳市;
        @SerializedName("341300宿州市")
        private List<String> 宿州市;
        @SerializedName("341500六安市")
        private List<String> 六安市;
        @SerializedName("341600亳州市")
        private List<String> 亳州市;
        @SerializedName("341700池州市")
        private List<String> 池州市;
        @SerializedName("341800宣城市")
        private List<String> 宣城市;

        public List<String> get_$340400淮南市() {
            return 淮南市;
        }

        public void set_$340400淮南市(List<String> 淮南市) {
            this.淮南市 = 淮南市;
        }

        public List<String> get_$340500马鞍山市() {
            return 马鞍山市;
        }

        public void set_$340500马鞍山市(List<String> 马鞍山市) {
            this.马鞍山市 = 马鞍山市;
        }

        public List<String> get_$341500六安市() {
            return 六安市;
        }

        public void set_$341500六安市(List<String> 六安市) {
            this.六安市 = 六安市;
        }

        public List<String> get_$341600亳州市() {
            return 亳州市;
        }

        public void set_$341600亳州市(List<String> 亳州市) {
            this.亳州市 = 亳州市;
        }

        public List<String> get_$340600淮北市() {
            return 淮北市;
        }

        public void set_$340600淮北市(List<String> 淮北市) {
            this.淮北市 = 淮北市;
        }

        public List<String> get_$341300宿州市() {
            return 宿州市;
        }

        public void set_$341300宿州市(List<String> 宿州市) {
            this.宿州市 = 宿州市;
        }

        public List<String> get_$341700池州市() {
            return 池州市;
        }

        public void set_$341700池州市(List<String> 池州市) {
            this.池州市 = 池州市;
        }

        public List<String> get_$341200阜阳市() {
            return 阜阳市;
        }

        public void set_$341200阜阳市(List<String> 阜阳市) {
            this.阜阳市 = 阜阳市;
        }

        public List<String> get_$340300蚌埠市() {
            return 蚌埠市;
        }

        public void set_$340300蚌埠市(List<String> 蚌埠市) {
            this.蚌埠市 = 蚌埠市;
        }

        public List<String> get_$341100滁州市() {
            return 滁州市;
        }

        public void set_$341100滁州市(List<String> 滁州市) {
            this.滁州市 = 滁州市;
        }

        public List<String> get_$340700铜陵市() {
            return 铜陵市;
        }

        public void set_$340700铜陵市(List<String> 铜陵市) {
            this.铜陵市 = 铜陵市;
        }

        public List<String> get_$341800宣城市() {
            return 宣城市;
        }

        public void set_$341800宣城市(List<String> 宣城市) {
            this.宣城市 = 宣城市;
        }

        public List<String> get_$340800安庆市() {
            return 安庆市;
        }

        public void set_$340800安庆市(List<String> 安庆市) {
            this.安庆市 = 安庆市;
        }

        public List<String> get_$340200芜湖市() {
            return 芜湖市;
        }

        public void set_$340200芜湖市(List<String> 芜湖市) {
            this.芜湖市 = 芜湖市;
        }

        public List<String> get_$341000黄山市() {
            return 黄山市;
        }

        public void set_$341000黄山市(List<String> 黄山市) {
            this.黄山市 = 黄山市;
        }

        /**
         * Reads the list bound from "340100合肥市" and shares it with the caller. Like every getter
         * here, it returns null rather than an empty list when nothing was bound.
         */
        public List<String> get_$340100合肥市() {
            return 合肥市;
        }

        public void set_$340100合肥市(List<String> 合肥市) {
            this.合肥市 = 合肥市;
        }
    }
}
