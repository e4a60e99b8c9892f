// Stand-in for the Aspose.Email internal type zb that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.ey;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A DER node with a one-byte tag. A constructed tag (bit 0x20 set) holds child nodes, whose
 * encodings form its content; any other tag holds its content bytes as they are. Only
 * definite lengths and low tag numbers are read.
 */
public class zb
{
	private final byte tag;
	private final byte[] content;
	private final List<zb> children;

	/** An empty node; children can be added when the tag is constructed. */
	public zb(byte tag)
	{
		this.tag = tag;
		if (isConstructed(tag))
		{
			this.content = null;
			this.children = new ArrayList<zb>();
		}
		else
		{
			this.content = new byte[0];
			this.children = null;
		}
	}

	/** A node with the given content; for a constructed tag the content is read as children. */
	public zb(byte tag, byte[] content)
	{
		if (content == null)
		{
			throw new IllegalArgumentException("content is null");
		}
		this.tag = tag;
		if (isConstructed(tag))
		{
			this.content = null;
			this.children = parseAll(content);
		}
		else
		{
			this.content = content.clone();
			this.children = null;
		}
	}

	/** Reads exactly one DER node from encoded. */
	public zb(byte[] encoded)
	{
		if (encoded == null || encoded.length == 0)
		{
			throw new IllegalArgumentException("no DER data");
		}
		int[] pos = {0};
		zb node = parseOne(encoded, pos);
		if (pos[0] != encoded.length)
		{
			throw new IllegalArgumentException("trailing bytes after DER node");
		}
		this.tag = node.tag;
		this.content = node.content;
		this.children = node.children;
	}

	/** Adds child to this constructed node and returns child. */
	public zb a(zb child)
	{
		if (children == null)
		{
			throw new IllegalStateException("tag 0x" + Integer.toHexString(tag & 0xFF) + " is not constructed");
		}
		if (child == null)
		{
			throw new IllegalArgumentException("child is null");
		}
		children.add(child);
		return child;
	}

	public byte c()
	{
		return tag;
	}

	/** Content bytes (for a constructed node, the encodings of its children). */
	public byte[] d()
	{
		if (children == null)
		{
			return content.clone();
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (zb child : children)
		{
			byte[] enc = child.e();
			out.write(enc, 0, enc.length);
		}
		return out.toByteArray();
	}

	/** DER encoding: tag, length, content. */
	public byte[] e()
	{
		byte[] body = d();
		ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 6);
		out.write(tag);
		int len = body.length;
		if (len < 0x80)
		{
			out.write(len);
		}
		else
		{
			int n = 0;
			for (int v = len; v != 0; v >>>= 8)
			{
				n++;
			}
			out.write(0x80 | n);
			for (int i = n - 1; i >= 0; i--)
			{
				out.write(len >>> (8 * i));
			}
		}
		out.write(body, 0, body.length);
		return out.toByteArray();
	}

	private static boolean isConstructed(byte tag)
	{
		return (tag & 0x20) != 0;
	}

	private static List<zb> parseAll(byte[] data)
	{
		List<zb> list = new ArrayList<zb>();
		int[] pos = {0};
		while (pos[0] < data.length)
		{
			list.add(parseOne(data, pos));
		}
		return list;
	}

	private static zb parseOne(byte[] data, int[] pos)
	{
		int p = pos[0];
		if (p + 2 > data.length)
		{
			throw new IllegalArgumentException("truncated DER node");
		}
		byte tag = data[p++];
		if ((tag & 0x1F) == 0x1F)
		{
			throw new IllegalArgumentException("high tag numbers are not supported");
		}
		int first = data[p++] & 0xFF;
		int len;
		if (first < 0x80)
		{
			len = first;
		}
		else
		{
			int n = first & 0x7F;
			if (n == 0)
			{
				throw new IllegalArgumentException("indefinite length is not DER");
			}
			if (n > 4 || p + n > data.length)
			{
				throw new IllegalArgumentException("bad DER length");
			}
			long l = 0;
			for (int i = 0; i < n; i++)
			{
				l = (l << 8) | (data[p++] & 0xFF);
			}
			if (l > Integer.MAX_VALUE)
			{
				throw new IllegalArgumentException("bad DER length");
			}
			len = (int) l;
		}
		if (len > data.length - p)
		{
			throw new IllegalArgumentException("truncated DER node");
		}
		byte[] body = new byte[len];
		System.arraycopy(data, p, body, 0, len);
		pos[0] = p + len;
		return new zb(tag, body);
	}
}
