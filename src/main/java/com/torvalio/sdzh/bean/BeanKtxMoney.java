/*
 * Holds an account balance record: five text values plus one nested RulesDTO, each read and
 * written only through plain get/set pairs with no checks or conversions. Nothing here parses the
 * text, so amounts and flags stay strings until a caller converts them. rules stays null until
 * setRules is called.
 */
package com.torvalio.sdzh.bean;

public class BeanKtxMoney {
    /**
     * balance : 账户余额
     * isCanWithdrawal : 0 不支持提现 1 支持
     * ruleDesc : 描述规则
     * bymoney : 换算百米币
     * ktMoney : 换算可停币
     * rules : {"intervaTime":"间隔时间","limitTimes":"每日限制次数","limitAmountmax":"单次提现最大限额（元）","limitAmountmin":"单次提现最小限额（元）","limitAmountDaymax":"每日提现最大金额（元）"}
     */

    private String balance;
    /**
     * Kept as a String rather than a boolean or int, so any test must compare text; if it was
     * never set it is null and matches no expected value.
     */
    private String isCanWithdrawal;
    private String ruleDesc;
    /**
     * bymoney and ktMoney are stored on their own and never computed from balance here, so all
     * three can disagree if they are set independently.
     */
    private String bymoney;
    private String ktMoney;
    /**
     * Null until setRules is called; code that reads limits through getRules() must check for null
     * before calling any RulesDTO getter.
     */
    private RulesDTO rules;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIsCanWithdrawal() {
        return isCanWithdrawal;
    }

    public void setIsCanWithdrawal(String isCanWithdrawal) {
        this.isCanWithdrawal = isCanWithdrawal;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getBymoney() {
        return bymoney;
    }

    public void setBymoney(String bymoney) {
        this.bymoney = bymoney;
    }

    public String getKtMoney() {
        return ktMoney;
    }

    public void setKtMoney(String ktMoney) {
        this.ktMoney = ktMoney;
    }

    public RulesDTO getRules() {
        return rules;
    }

    public void setRules(RulesDTO rules) {
        this.rules = rules;
    }

    /**
     * Static nested, so it can be created without an outer instance and keeps no link back to the
     * BeanKtxMoney that holds it.
     */
    public static class RulesDTO {
        /**
         * intervaTime : 间隔时间
         * limitTimes : 每日限制次数
         * limitAmountmax : 单次提现最大限额（元）
         * limitAmountmin : 单次提现最小限额（元）
         * limitAmountDaymax : 每日提现最大金额（元）
         */

        private String intervaTime;
        /**
         * Every limit is a String, so checking an amount against limitAmountmin or limitAmountmax
         * needs parsing first; a null or unparsable value is left for the caller to handle.
         */
        private String limitTimes;
        private String limitAmountmax;
        private String limitAmountmin;
        private String limitAmountDaymax;

        public String getIntervaTime() {
            return intervaTime;
        }

        public void setIntervaTime(String intervaTime) {
            this.intervaTime = intervaTime;
        }

        public String getLimitTimes() {
            return limitTimes;
        }

        public void setLimitTimes(String limitTimes) {
            this.limitTimes = limitTimes;
        }

        public String getLimitAmountmax() {
            return limitAmountmax;
        }

        public void setLimitAmountmax(String limitAmountmax) {
            this.limitAmountmax = limitAmountmax;
        }

        public String getLimitAmountmin() {
            return limitAmountmin;
        }

        public void setLimitAmountmin(String limitAmountmin) {
            this.limitAmountmin = limitAmountmin;
        }

        public String getLimitAmountDaymax() {
            return limitAmountDaymax;
        }

        public void setLimitAmountDaymax(String limitAmountDaymax) {
            this.limitAmountDaymax = limitAmountDaymax;
        }
    }
}
