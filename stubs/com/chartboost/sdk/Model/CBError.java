// Stand-in for the Chartboost ad SDK's errors (an ad service, not served by any registry): why a
// load failed.
package com.chartboost.sdk.Model;

public final class CBError
{
	public enum CBImpressionError { SESSION_NOT_STARTED, INTERNET_UNAVAILABLE }
}
