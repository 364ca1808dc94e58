package app.config2;

/**
 * The remote settings of one source of gold (app.ads.model.*Config): how many times a day it pays
 * ({@link #getLimit}), how much ({@link #rollAmount}, {@link #getCount}) and how often
 * ({@link #getDuration}, in seconds). GoldBalanceHelper.getLimitSource hands out the one of a gold type.
 */
public interface Config {

    int getLimit();

    default long getDuration() {
        return duration();
    }

    default long duration() {
        return 0L;
    }

    default int getCount() {
        return 0;
    }

    default int rollAmount() {
        return getCount();
    }

    default int getTimes() {
        return 0;
    }

    default int limit() {
        return getLimit();
    }

    default int dailyLimit() {
        return getLimit();
    }

    /** How many times the source must have paid before the user may go on (the withdraw videos: the daily limit). */
    default int getRequiredAmount() {
        return getLimit();
    }

    /** The gold one payment of the source gives. */
    default int getDailyValue() {
        return rollAmount();
    }

    /** The gold of the source as its dialogs show it (the same as {@link #getDailyValue}). */
    default int getValue() {
        return getDailyValue();
    }

    /** The wait, in seconds, before the source pays again. */
    default int getDelay() {
        return (int) getDuration();
    }
}
