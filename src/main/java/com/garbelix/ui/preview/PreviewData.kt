package com.garbelix.ui.preview

import com.garbelix.model.ContentItem

/**
 * Fixed sample entries, one per category value (诗词, 戏曲, 歌赋), so a preview can show each kind. Each id
 * is a distinct string key. The content fields embed "\n" between lines, so any view rendering
 * them must keep line breaks to show verse layout.
 */
val previewContentItems: List<ContentItem> = listOf(
    ContentItem(
        id = "poem-shuidiaogetou",
        title = "水调歌头",
        category = "诗词",
        author = "苏轼",
        source = "《东坡乐府》",
        summary = "中秋望月怀人之作，借明月寄托对人生圆缺的旷达体悟。",
        content = "明月几时有？把酒问青天。\n" +
            "不知天上宫阙，今夕是何年。\n" +
            "我欲乘风归去，又恐琼楼玉宇，高处不胜寒。\n" +
            "起舞弄清影，何似在人间。",
        analysis = "作品把宇宙清景、人生况味与兄弟之情交织在一起，既有浪漫飞扬的想象，也有对人间团圆的珍视。",
    ),
    ContentItem(
        id = "opera-mudan-ting-youyuan",
        title = "牡丹亭·游园",
        category = "戏曲",
        author = "汤显祖",
        source = "《牡丹亭》",
        summary = "杜丽娘初入春园，于景色流转中感知青春与情思。",
        content = "原来姹紫嫣红开遍，似这般都付与断井颓垣。\n" +
            "良辰美景奈何天，赏心乐事谁家院。",
        analysis = "唱词以春景映衬人物心绪，既写园中万物，也写少女心事初萌，是昆曲中极富审美代表性的一折。",
    ),
    ContentItem(
        id = "fu-tengwangge",
        title = "滕王阁序",
        category = "歌赋",
        author = "王勃",
        source = "《滕王阁序》",
        summary = "骈文名篇，以壮阔景象和跌宕情志写登临感怀。",
        content = "豫章故郡，洪都新府。星分翼轸，地接衡庐。\n" +
            "襟三江而带五湖，控蛮荆而引瓯越。",
        analysis = "文章辞采华美而气势雄浑，在铺写山川形胜之余，也寄寓了作者怀才不遇时的昂扬与自勉。",
    ),
)
