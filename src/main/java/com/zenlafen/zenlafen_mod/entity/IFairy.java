package com.zenlafen.zenlafen_mod.entity;

//☆☆☆☆☆☆☆☆☆（小声）这个东西是用来给妖精判定的☆☆☆☆☆☆☆☆☆
public interface IFairy {
}
