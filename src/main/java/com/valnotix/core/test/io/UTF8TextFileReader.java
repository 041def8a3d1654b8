/*
 * Reads a raw Android resource as UTF-8 text and returns its whole content as one String. The
 * resource is looked up by id through the application singleton's Resources.
 */
package com.valnotix.core.test.io;

import android.util.Log;

import com.valnotix.core.app.CynoVioBaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UTF8TextFileReader extends BufferedReader
{
	private static final String LOGTAG = UTF8TextFileReader.class.getSimpleName();

	public UTF8TextFileReader(int aFileId) throws UnsupportedEncodingException
	{

		this(CynoVioBaseApplication
				     .getInstance()
				     .getResources()
				     .openRawResource(aFileId));
	}

	private UTF8TextFileReader(InputStream aStream) throws UnsupportedEncodingException
	{

		// Naming the charset makes decoding independent of the platform default; the charset-name
		// constructor is why UnsupportedEncodingException is declared.
		super(new InputStreamReader(aStream, "UTF-8"));
	}

	public String getData()
	{

		StringBuilder entireFile = new StringBuilder();

		try
		{
			int c;
			// read() yields one UTF-16 char at a time and returns -1 only at end of stream.
			while ((c = read()) != -1)
			{
				// Characters are copied as read, so line terminators are kept: "a\nb" stays "a\nb".
				entireFile.append((char) c);
			}
		} catch (IOException e)
		{
			// On an I/O error the characters read so far are still returned, so the caller gets a
			// partial or empty string instead of an exception.
			Log.e(LOGTAG, "Looks like the reader was closed?", e);
		}

		return entireFile.toString();
	}
}
