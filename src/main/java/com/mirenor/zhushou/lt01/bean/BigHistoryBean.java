/*
 * Holds a list of items. Each has an int id, a daytime string and ten string fields, dotOne
 * through dotTen, declared out of numeric order.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class BigHistoryBean {

    public List<ItemsBean> items;
    public static class ItemsBean {

        public String dotEight;
        public String dotFour;
        public int id;
        public String dotThree;
        public String dotTwo;
        public String dotSix;
        public String daytime;
        public String dotTen;
        public String dotNine;
        public String dotOne;
        public String dotSeven;
        public String dotFive;
    }
}
