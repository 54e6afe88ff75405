// Stand-in for Google Play services' signed-in account (a sign-in service, not rebuilt).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount
{
	private final String m_Email;

	GoogleSignInAccount(String email)
	{
		m_Email = email;
	}

	public String getEmail()
	{
		return m_Email;
	}
}
