package com.lanmenex.syretro.sdk.share.entity;

/**
 * A pending or received share, from the thing_share lists and from GET /api/v1/share/code/{code}.
 * No caller reads any field of it.
 */
public class WCloudStayShare {
}
