package com.jalnoria.attorneyuser;

/** The free lawyers' directory; the same screen as FindLawyerActivity_1, under its older name. */
public class FindLawyerActivity extends FindLawyerActivity_1 {
}
