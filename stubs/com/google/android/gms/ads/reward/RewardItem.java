// Stand-in for Google's ads SDK, which is not served here: the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getType and getAmount.
 */
public interface RewardItem {
}
