package eu.evrezo.speedracingultimatefree;

/**
 * The player's answer to the EU consent question; the engine sets it once the player agrees.
 */
public class EUConsent
{
	public static boolean m_PersonalizedAds = false;

} // class EUConsent
