package eu.evrezo.speedracingultimatefree;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The Java side of the native engine's renderer: the engine reads m_Paused before drawing a frame
 * and takes the codes sent back from Java out of m_Codes, in order.
 */
public class DGRenderer
{
	public static volatile boolean m_Paused = false;
	public static final ConcurrentLinkedQueue<Integer> m_Codes = new ConcurrentLinkedQueue<Integer>();

	public static void PauseRender()
	{
		m_Paused = true;
	}

	public static void ResumeRender()
	{
		m_Paused = false;
	}

	public static void BackFromJava(int code)
	{
		m_Codes.add(code);
	}

} // class DGRenderer
