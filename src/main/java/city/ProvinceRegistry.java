/*
 * Builds a fixed registry of 31 provincial-level regions with their adjacency graph, and finds one
 * from free text. The constructor creates the provinces, links borders through addNeighbor, then
 * stores the 31 in one set. findProvince matches the input by substring against full names. A
 * lookup never returns null; a miss yields an empty Province whose isValid() is false.
 */
package city;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ProvinceRegistry {

    /**
     * Holds the registered provinces; lookups scan this set only. Province does not override
     * equals or hashCode, so membership is by identity.
     */
    private final Set<Province> provinces = new HashSet<>(32);

    /**
     * Every link made here is stored on both sides by addNeighbor, so each border needs listing
     * from one province only.
     */
    public ProvinceRegistry() {
        // 初始化各个省份
        Province beijing = new Province("北京市", "京");
        Province tianjin = new Province("天津市", "津");
        Province shanxi = new Province("山西省", "晋");
        Province hebei = new Province("河北省", "冀");
        Province neimenggu = new Province("内蒙古自治区", "蒙");
        Province liaoning = new Province("辽宁省", "辽");
        Province jilin = new Province("吉林省", "吉");
        Province heilongjiang = new Province("黑龙江省", "黑");
        Province shanghai = new Province("上海市", "沪");
        Province jiangsu = new Province("江苏省", "苏");
        Province zhejiang = new Province("浙江省", "浙");
        Province anhui = new Province("安徽省", "皖");
        Province fujian = new Province("福建省", "闽");
        Province jiangxi = new Province("江西省", "赣");
        Province shandong = new Province("山东省", "鲁");
        Province henan = new Province("河南省", "豫");
        Province hubei = new Province("湖北省", "鄂");
        Province hunan = new Province("湖南省", "湘");
        Province guangdong = new Province("广东省", "粤");
        Province guangxi = new Province("广西壮族自治区", "桂");
        Province hainan = new Province("海南省", "琼");
        Province chongqing = new Province("重庆市", "渝");
        Province sichuan = new Province("四川省", "川");
        Province guizhou = new Province("贵州省", "贵");
        Province yunnan = new Province("云南省", "云");
        Province xizang = new Province("西藏自治区", "藏");
        Province shaanxi = new Province("陕西省", "陕");
        Province gansu = new Province("甘肃省", "甘");
        Province qinghai = new Province("青海省", "青");
        Province ningxia = new Province("宁夏回族自治区", "宁");
        Province xinjiang = new Province("新疆维吾尔自治区", "新");
        new Province("台湾省", "台");

        // 相邻关系
        xinjiang.addNeighbor(xizang).addNeighbor(qinghai).addNeighbor(gansu);
        xizang.addNeighbor(qinghai).addNeighbor(sichuan).addNeighbor(yunnan);
        qinghai.addNeighbor(gansu).addNeighbor(sichuan);
        gansu.addNeighbor(neimenggu).addNeighbor(shaanxi).addNeighbor(sichuan).addNeighbor(ningxia);
        // Repeats a pair already linked on the line above, for example gansu with ningxia;
        // addNeighbor returns early on a known neighbor, so repeats change nothing.
        ningxia.addNeighbor(shaanxi).addNeighbor(gansu);
        neimenggu.addNeighbor(heilongjiang).addNeighbor(jilin).addNeighbor(liaoning).addNeighbor(hebei).addNeighbor(shanxi).addNeighbor(shaanxi).addNeighbor(ningxia);
        shaanxi.addNeighbor(shanxi).addNeighbor(henan).addNeighbor(hubei).addNeighbor(chongqing).addNeighbor(sichuan);
        sichuan.addNeighbor(yunnan).addNeighbor(guizhou).addNeighbor(chongqing);
        yunnan.addNeighbor(guizhou).addNeighbor(guangxi);
        guizhou.addNeighbor(hunan).addNeighbor(guangxi).addNeighbor(chongqing);
        chongqing.addNeighbor(hubei).addNeighbor(hunan);
        hubei.addNeighbor(hunan).addNeighbor(henan).addNeighbor(anhui).addNeighbor(jiangxi);
        hunan.addNeighbor(jiangxi).addNeighbor(guangxi).addNeighbor(guangdong);
        guangxi.addNeighbor(guangdong).addNeighbor(hainan);
        guangdong.addNeighbor(hainan).addNeighbor(fujian).addNeighbor(jiangxi);
        jiangxi.addNeighbor(fujian).addNeighbor(anhui).addNeighbor(zhejiang);
        fujian.addNeighbor(zhejiang);
        zhejiang.addNeighbor(shanghai).addNeighbor(anhui).addNeighbor(jiangsu);
        anhui.addNeighbor(jiangsu).addNeighbor(shandong).addNeighbor(henan);
        jiangsu.addNeighbor(shandong).addNeighbor(shanghai);
        shandong.addNeighbor(hebei).addNeighbor(henan);
        shanxi.addNeighbor(hebei).addNeighbor(henan);
        hebei.addNeighbor(beijing).addNeighbor(tianjin).addNeighbor(shandong).addNeighbor(liaoning).addNeighbor(henan);
        beijing.addNeighbor(tianjin);
        liaoning.addNeighbor(jilin);
        // jilin and liaoning were linked on the previous line, so only the heilongjiang link adds
        // anything here.
        jilin.addNeighbor(liaoning).addNeighbor(heilongjiang);

        // 注册所有省份
        addProvinces(
                beijing, tianjin, shanxi, hebei, neimenggu, liaoning, jilin, heilongjiang,
                shanghai, jiangsu, zhejiang, anhui, fujian, jiangxi, shandong, henan,
                hubei, hunan, guangdong, guangxi, hainan, chongqing, sichuan, guizhou,
                yunnan, xizang, shaanxi, gansu, qinghai, ningxia, xinjiang
        );
    }

    /**
     * Takes varargs so the constructor can register all instances in one call.
     */
    private void addProvinces(Province... provinces) {
        this.provinces.addAll(Arrays.asList(provinces));
    }

    /**
     * Returns the first registered province whose full name contains the input after every 省
     * character is removed. For example, "广东省" becomes "广东", which is contained in "广东省", so
     * guangdong matches. A longer text such as "广东省深圳市" becomes "广东深圳市", which no name contains,
     * so it misses. Short input such as "江" matches several names, and which one wins depends on
     * HashSet iteration order.
     */
    public Province findProvince(String address) {
        if (TextUtils.isEmpty(address)) {
            // Empty or null input gets a placeholder instead of null; its empty names make
            // isValid() false.
            return new Province("", "");
        }
        address = address.replace("省", "");
        for (Province province : provinces) {
            if (province.name.contains(address)) {
                return province;
            }
        }
        return new Province("", "");
    }
}
