/*
 * Holds one member's level-progress data: the current and next level numbers, the current order
 * count and amount, an HTML string, and four nested per-level records. Every member is a plain
 * field with a getter and setter and no checks, so values only pass through, and readers see null
 * or 0 for anything never set. The four nested classes share one field layout but are separate
 * non-static inner types, each tied to an enclosing instance and reached only through the Level1
 * to Level4 fields.
 */
package com.rensalor.xhr.mvp.entity;

public class WechatBusinessBean {
    /**
     * Both level numbers are plain ints with no link enforced between them; nothing here checks
     * that the next level is above the current one.
     */
    private int nextXhrLevel;
    /**
     * The amount is kept as text while the matching count two lines down is an int, so callers
     * parse the amount themselves and get null, not 0, when it was never set.
     */
    private String nowOrderMoney;
    private int myXhrLevel;
    private int nowOrderNumber;
    /**
     * Kept as the exact string it was set to; nothing in this class parses or escapes it.
     */
    private String htmlStr;
    /**
     * These four fields start with a capital letter, while their accessors are getLevel1/setLevel1
     * and so on, so anything matching on field names sees Level1 while JavaBeans-style property
     * access sees level1.
     */
    private Level1Bean Level1;
    private Level2Bean Level2;
    private Level3Bean Level3;
    private Level4Bean Level4;

    /**
     * Leaves every int at 0 and every String and Level field at null; the nested records must be
     * created and set separately.
     */
    public WechatBusinessBean(){
    }
    public int getNextXhrLevel() {
        return nextXhrLevel;
    }

    public void setNextXhrLevel(int nextXhrLevel) {
        this.nextXhrLevel = nextXhrLevel;
    }

    public String getNowOrderMoney() {
        return nowOrderMoney;
    }

    public void setNowOrderMoney(String nowOrderMoney) {
        this.nowOrderMoney = nowOrderMoney;
    }

    public int getMyXhrLevel() {
        return myXhrLevel;
    }

    public void setMyXhrLevel(int myXhrLevel) {
        this.myXhrLevel = myXhrLevel;
    }

    /**
     * Defaults to 0 when unset, so an unset count can't be told apart from a real zero, unlike the
     * String amount, which stays null.
     */
    public int getNowOrderNumber() {
        return nowOrderNumber;
    }

    public void setNowOrderNumber(int nowOrderNumber) {
        this.nowOrderNumber = nowOrderNumber;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }

    /**
     * Returns null until setLevel1 has been called, so callers reading nested values need a null
     * check first.
     */
    public Level1Bean getLevel1() {
        return Level1;
    }

    /**
     * The parameter is lower-case, so the bare assignment reaches the capitalised field without
     * this; renaming the parameter to Level1 would make the line assign the parameter to itself
     * and leave the field unchanged.
     */
    public void setLevel1(Level1Bean level1) {
        Level1 = level1;
    }

    public Level2Bean getLevel2() {
        return Level2;
    }

    public void setLevel2(Level2Bean level2) {
        Level2 = level2;
    }

    /**
     * Same rule as the other level getters: null until its setter runs.
     */
    public Level3Bean getLevel3() {
        return Level3;
    }

    public void setLevel3(Level3Bean level3) {
        Level3 = level3;
    }

    public Level4Bean getLevel4() {
        return Level4;
    }

    public void setLevel4(Level4Bean level4) {
        Level4 = level4;
    }

    /**
     * Non-static inner class: each instance keeps a reference to the enclosing WechatBusinessBean
     * and must be made through an outer instance, e.g. bean.new Level1Bean(), not new Level1Bean()
     * from static code.
     */
    public class Level1Bean{
        private int id;
        private String name;
        private String orderMoney;//目标单量金额
        private String orderNumber;//目标单量
        private String fansOrderMoney;//目标粉丝单量金额
        private String myOrderMoney;//达标单量
        /**
         * The only achieved-value field without a note; like its neighbours it is a String, so
         * counts and amounts alike need parsing before any comparison with the targets above.
         */
        private String myOrderNumber;
        private String myFansOrderMoney;//达标粉丝单量
        /**
         * The three result fields are Strings, not booleans, so whether a target counts as reached
         * depends on the text that was set into them.
         */
        private String myOrderMoneyResult;//达标金额
        private String myOrderNumberResult;//达标单量
        private String myFansOrderMoneyResult;//达标粉丝单量
        private String levelResult ;//等级
        private String myLevelResult ;//目前等级
        /**
         * id is the only int in this record; every other value is a String and defaults to null
         * rather than 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getFansOrderMoney() {
            return fansOrderMoney;
        }

        public void setFansOrderMoney(String fansOrderMoney) {
            this.fansOrderMoney = fansOrderMoney;
        }

        public String getMyOrderMoney() {
            return myOrderMoney;
        }

        public void setMyOrderMoney(String myOrderMoney) {
            this.myOrderMoney = myOrderMoney;
        }

        public String getMyOrderNumber() {
            return myOrderNumber;
        }

        public void setMyOrderNumber(String myOrderNumber) {
            this.myOrderNumber = myOrderNumber;
        }

        public String getMyFansOrderMoney() {
            return myFansOrderMoney;
        }

        public void setMyFansOrderMoney(String myFansOrderMoney) {
            this.myFansOrderMoney = myFansOrderMoney;
        }

        public String getMyOrderMoneyResult() {
            return myOrderMoneyResult;
        }

        public void setMyOrderMoneyResult(String myOrderMoneyResult) {
            this.myOrderMoneyResult = myOrderMoneyResult;
        }

        public String getMyOrderNumberResult() {
            return myOrderNumberResult;
        }

        public void setMyOrderNumberResult(String myOrderNumberResult) {
            this.myOrderNumberResult = myOrderNumberResult;
        }

        public String getMyFansOrderMoneyResult() {
            return myFansOrderMoneyResult;
        }

        public void setMyFansOrderMoneyResult(String myFansOrderMoneyResult) {
            this.myFansOrderMoneyResult = myFansOrderMoneyResult;
        }

        public String getLevelResult() {
            return levelResult;
        }

        public void setLevelResult(String levelResult) {
            this.levelResult = levelResult;
        }

        /**
         * Returns the stored text as is; if two level results are compared with compareTo, "10"
         * sorts before "9" unless both are parsed to numbers first.
         */
        public String getMyLevelResult() {
            return myLevelResult;
        }

        public void setMyLevelResult(String myLevelResult) {
            this.myLevelResult = myLevelResult;
        }
    }
    /**
     * Same fields and accessors as Level1Bean, but a distinct type: a Level2Bean can't be stored
     * in Level1 or passed where a Level1Bean is expected, so code that walks all four levels has
     * to handle each class on its own.
     */
    public class Level2Bean{
        private int id;
        private String name;
        private String orderMoney;//目标单量金额
        private String orderNumber;//目标单量
        private String fansOrderMoney;//目标粉丝单量金额
        private String myOrderMoney;//达标单量
        private String myOrderNumber;
        private String myFansOrderMoney;//达标粉丝单量
        private String myOrderMoneyResult;//达标金额
        private String myOrderNumberResult;//达标单量
        private String myFansOrderMoneyResult;//达标粉丝单量
        private String levelResult ;//等级
        private String myLevelResult ;//目前等级
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        /**
         * The target count is text, so Integer.parseInt or similar is needed before comparing it
         * with getMyOrderNumber, and an unset field returns null, which makes that parse throw
         * NumberFormatException.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getFansOrderMoney() {
            return fansOrderMoney;
        }

        public void setFansOrderMoney(String fansOrderMoney) {
            this.fansOrderMoney = fansOrderMoney;
        }

        public String getMyOrderMoney() {
            return myOrderMoney;
        }

        public void setMyOrderMoney(String myOrderMoney) {
            this.myOrderMoney = myOrderMoney;
        }

        public String getMyOrderNumber() {
            return myOrderNumber;
        }

        public void setMyOrderNumber(String myOrderNumber) {
            this.myOrderNumber = myOrderNumber;
        }

        public String getMyFansOrderMoney() {
            return myFansOrderMoney;
        }

        public void setMyFansOrderMoney(String myFansOrderMoney) {
            this.myFansOrderMoney = myFansOrderMoney;
        }

        public String getMyOrderMoneyResult() {
            return myOrderMoneyResult;
        }

        public void setMyOrderMoneyResult(String myOrderMoneyResult) {
            this.myOrderMoneyResult = myOrderMoneyResult;
        }

        public String getMyOrderNumberResult() {
            return myOrderNumberResult;
        }

        public void setMyOrderNumberResult(String myOrderNumberResult) {
            this.myOrderNumberResult = myOrderNumberResult;
        }

        public String getMyFansOrderMoneyResult() {
            return myFansOrderMoneyResult;
        }

        public void setMyFansOrderMoneyResult(String myFansOrderMoneyResult) {
            this.myFansOrderMoneyResult = myFansOrderMoneyResult;
        }

        public String getLevelResult() {
            return levelResult;
        }

        public void setLevelResult(String levelResult) {
            this.levelResult = levelResult;
        }

        public String getMyLevelResult() {
            return myLevelResult;
        }

        public void setMyLevelResult(String myLevelResult) {
            this.myLevelResult = myLevelResult;
        }
    }
    /**
     * Third of four copies of the same layout; nothing shares the definition, so a field added
     * here and not to the other three leaves the levels out of step.
     */
    public class Level3Bean{
        private int id;
        private String name;
        private String orderMoney;//目标单量金额
        private String orderNumber;//目标单量
        private String fansOrderMoney;//目标粉丝单量金额
        private String myOrderMoney;//达标单量
        private String myOrderNumber;
        private String myFansOrderMoney;//达标粉丝单量
        private String myOrderMoneyResult;//达标金额
        private String myOrderNumberResult;//达标单量
        private String myFansOrderMoneyResult;//达标粉丝单量
        private String levelResult ;//等级
        private String myLevelResult ;//目前等级
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Money targets are text as well; choosing between Float and BigDecimal for parsing is up
         * to the caller, and an unset value comes back as null.
         */
        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getFansOrderMoney() {
            return fansOrderMoney;
        }

        public void setFansOrderMoney(String fansOrderMoney) {
            this.fansOrderMoney = fansOrderMoney;
        }

        public String getMyOrderMoney() {
            return myOrderMoney;
        }

        public void setMyOrderMoney(String myOrderMoney) {
            this.myOrderMoney = myOrderMoney;
        }

        public String getMyOrderNumber() {
            return myOrderNumber;
        }

        public void setMyOrderNumber(String myOrderNumber) {
            this.myOrderNumber = myOrderNumber;
        }

        public String getMyFansOrderMoney() {
            return myFansOrderMoney;
        }

        public void setMyFansOrderMoney(String myFansOrderMoney) {
            this.myFansOrderMoney = myFansOrderMoney;
        }

        public String getMyOrderMoneyResult() {
            return myOrderMoneyResult;
        }

        public void setMyOrderMoneyResult(String myOrderMoneyResult) {
            this.myOrderMoneyResult = myOrderMoneyResult;
        }

        public String getMyOrderNumberResult() {
            return myOrderNumberResult;
        }

        public void setMyOrderNumberResult(String myOrderNumberResult) {
            this.myOrderNumberResult = myOrderNumberResult;
        }

        public String getMyFansOrderMoneyResult() {
            return myFansOrderMoneyResult;
        }

        public void setMyFansOrderMoneyResult(String myFansOrderMoneyResult) {
            this.myFansOrderMoneyResult = myFansOrderMoneyResult;
        }

        public String getLevelResult() {
            return levelResult;
        }

        public void setLevelResult(String levelResult) {
            this.levelResult = levelResult;
        }

        public String getMyLevelResult() {
            return myLevelResult;
        }

        public void setMyLevelResult(String myLevelResult) {
            this.myLevelResult = myLevelResult;
        }
    }
    /**
     * Last nested record, held in the Level4 field; like the others it is an inner class, so it
     * can't be created without an enclosing WechatBusinessBean.
     */
    public class Level4Bean{
        private int id;
        private String name;
        private String orderMoney;//目标单量金额
        private String orderNumber;//目标单量
        private String fansOrderMoney;//目标粉丝单量金额
        private String myOrderMoney;//达标单量
        private String myOrderNumber;
        private String myFansOrderMoney;//达标粉丝单量
        private String myOrderMoneyResult;//达标金额
        private String myOrderNumberResult;//达标单量
        private String myFansOrderMoneyResult;//达标粉丝单量
        private String levelResult ;//等级
        private String myLevelResult ;//目前等级
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getFansOrderMoney() {
            return fansOrderMoney;
        }

        public void setFansOrderMoney(String fansOrderMoney) {
            this.fansOrderMoney = fansOrderMoney;
        }

        public String getMyOrderMoney() {
            return myOrderMoney;
        }

        public void setMyOrderMoney(String myOrderMoney) {
            this.myOrderMoney = myOrderMoney;
        }

        public String getMyOrderNumber() {
            return myOrderNumber;
        }

        public void setMyOrderNumber(String myOrderNumber) {
            this.myOrderNumber = myOrderNumber;
        }

        public String getMyFansOrderMoney() {
            return myFansOrderMoney;
        }

        public void setMyFansOrderMoney(String myFansOrderMoney) {
            this.myFansOrderMoney = myFansOrderMoney;
        }

        public String getMyOrderMoneyResult() {
            return myOrderMoneyResult;
        }

        public void setMyOrderMoneyResult(String myOrderMoneyResult) {
            this.myOrderMoneyResult = myOrderMoneyResult;
        }

        public String getMyOrderNumberResult() {
            return myOrderNumberResult;
        }

        public void setMyOrderNumberResult(String myOrderNumberResult) {
            this.myOrderNumberResult = myOrderNumberResult;
        }

        public String getMyFansOrderMoneyResult() {
            return myFansOrderMoneyResult;
        }

        public void setMyFansOrderMoneyResult(String myFansOrderMoneyResult) {
            this.myFansOrderMoneyResult = myFansOrderMoneyResult;
        }

        public String getLevelResult() {
            return levelResult;
        }

        public void setLevelResult(String levelResult) {
            this.levelResult = levelResult;
        }

        public String getMyLevelResult() {
            return myLevelResult;
        }

        /**
         * Like every setter here, it accepts any value including null and overwrites without
         * checks, so calling it twice keeps only the last value.
         */
        public void setMyLevelResult(String myLevelResult) {
            this.myLevelResult = myLevelResult;
        }
    }
}
