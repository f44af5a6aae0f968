package c.j.a.c.h_2;

// Stand-in for the boom menu library (not served here): the other piece builder, built the same way.
public class b_2 extends c.j.a.c.m.b_2 {
}
