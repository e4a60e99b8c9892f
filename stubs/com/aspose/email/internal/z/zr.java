package com.aspose.email.internal.z;

/**
 * Attributes to be signed. zo turns them into a generator that also adds the content type,
 * message digest and signing time at signing.
 */
public class zr extends zq
{
}
