package com.lanmenex.syretro.data.database.entity;

import lombok.Getter;

/**
 * A member of a shared house: the member's user name and the house.
 */
@Getter
public class MemberDetail {

    private String username;

    private int houseId;
}
